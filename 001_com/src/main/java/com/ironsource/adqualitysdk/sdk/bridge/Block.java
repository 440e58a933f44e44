/*
 * Holds an ordered array of statements and runs them one after another inside a new AdUnit built
 * from the caller's unit, which serves as the block's scope. Execution stops at the first
 * statement whose result is returning, breaking or throwing, and that result is passed up to the
 * enclosing code. Otherwise the last statement's result is returned. The text form joins each
 * statement's own text between fixed pieces produced by a private character decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.List;

// block is a sequence of requests
public final class Block extends Statement {
  private static long mask = -1959723723399740805L;
  private Statement[] items;
  private static int counter = 1;
  private static int counterB;

  /**
   * Rebuilds each character by XOR-ing it with the key times its position and then with the mask,
   * keeping the low 16 bits. The loop index and key are kept in the shared IndexState fields, so
   * the whole pass runs under IndexState.lock to stop concurrent callers from overwriting them. A
   * null input fails with a NullPointerException at input.length.
   */
  private static String decode(String input2, int key) {
    char[] input = input2 != null ? input2.toCharArray() : null;
    synchronized (IndexState.lock) {
      IndexState.key = key;
      char[] result = new char[input.length];

      for (IndexState.index = 0; IndexState.index < input.length; IndexState.index++) {
        int position = IndexState.index;
        char currentChar = input[position];

        int keyMultiplied = IndexState.key * position;
        long mixed = currentChar ^ keyMultiplied;
        char newChar = (char) (int) (mixed ^ mask);
        result[position] = newChar;
      }

      return new String(result);
    }
  }

  /**
   * Copies the list's elements into a fixed array once, so later changes to the caller's list do
   * not reach the block; a null list fails here.
   */
  public Block(List<Statement> items) {
    this.items = new Statement[items.size()];
    items.toArray(this.items);
  }

  @Override
  public final boolean equals(Object o) {
    int start = counter;
    counterB = (start + 67) % 128;
    if (this == o) {
      return true;
    }
    if (o != null) {
      counterB = (start + 51) % 128;
      if (counterB % 2 != 0) {
        throw null;
      }
      if (Block.class == o.getClass()) {
        Block block = (Block) o;
        return items != null ? items.equals(block.items) : block.items == null;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int start = counterB;
    counter = (start + 105) % 128;
    // A null items array hashes to 0, which matches the null branch in equals.
    if (items == null) {
      return 0;
    }
    counter = (start + 123) % 128;
    return items.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    String toAppend = decode("\u4200\uc35e", 33071 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
    sb.append(toAppend);
    // Each statement adds a decoded prefix, its own toString and a decoded suffix, in array order.
    for (Statement item : this.items) {
      counter = (counterB + 49) % 128;
      float pointLength = PointF.length(0.0F, 0.0F);
      String toAppend2 = (decode("\u425bt\uc605\u84d6",
          16943 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern();
      sb.append(toAppend2);
      String toAppend3 = item.toString();
      sb.append(toAppend3);
      int b3 = 4691 - Color.argb(0, 0, 0, 0);
      String toAppend4 = (decode("\u4271", b3)).intern();
      sb.append(toAppend4);
    }
    String result = CommonUtils.internAndAppend(decode("\u4206", ExpandableListView.getPackedPositionType(0L) + 61441), sb);
    counterB = (counter + 125) % 128;
    if (counterB % 2 != 0) {
      int p1 = 69 / 0;
    }
    return result;
  }

  // executes the requests of the block in order, in a new scope, until one of them ends the block early
  @Override
  public final EvalResult execute(AdUnit adUnit, AdContext context) {
    // If the block has no statements, this empty result is returned unchanged.
    EvalResult rv = new EvalResult(null);
    // A new scope is made on every call and shared by all statements of that call.
    AdUnit scope = new AdUnit(adUnit);
    Statement[] requests = this.items;
    int count = requests.length;
    for (int index = 0; index < count; ++index) {
      Statement item = requests[index];
      rv = item.execute(scope, context);
      // The three checks pass a returning, breaking or throwing result straight up to the
      // enclosing loop or function. For example, in a block of three statements where the second
      // breaks, the third never runs and the break result is returned.
      if (rv.isReturning()) {
        return rv;
      }
      counter = (counterB + 101) % 128;
      if (rv.isBreaking()) {
        return rv;
      }
      counter = (counterB + 57) % 128;
      if (rv.isThrowing()) {
        return rv;
      }
    }
    // Reached only when no statement ended early, and gives the last statement's result.
    return rv;
  }
}
