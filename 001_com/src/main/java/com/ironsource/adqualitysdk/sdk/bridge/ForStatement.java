package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.heliumsdk.impl.CommonUtils;

// 'for' loop request
public final class ForStatement extends Statement {
  private static int counter = 1;
  private static int counterB;
  private Expression2 left;
  private static char[] chars = {102, 111, 114, 32, 40, 59, 41, 103, 104};

  private static char sepChar = 3;
  private Expression2 middle;
  private Expression2 right;
  private Statement tail;

  private static String decode(String mem, byte arrayLength, int m) {
    char[] charArrayMem = null;
    if (mem != null) {
      charArrayMem = mem.toCharArray();
    }
    String result;
    synchronized (CharCipherState.lock) {
      char[] table = chars;
      char sep = sepChar;
      char[] temp = new char[m];
      if (m % 2 != 0) {
        m--;
        temp[m] = (char) (charArrayMem[m] - arrayLength);
      }
      if (m > 1) {
        CharCipherState.index = 0;
        while (CharCipherState.index < m) {
          CharCipherState.charA = charArrayMem[CharCipherState.index];
          CharCipherState.charB = charArrayMem[CharCipherState.index + 1];
          if (CharCipherState.charA == CharCipherState.charB) {
            temp[CharCipherState.index] = (char) (CharCipherState.charA - arrayLength);
            temp[CharCipherState.index + 1] = (char) (CharCipherState.charB - arrayLength);
          } else {
            CharCipherState.quotientA = (CharCipherState.charA / sep);
            CharCipherState.remainderA = (CharCipherState.charA % sep);
            CharCipherState.quotientB = (CharCipherState.charB / sep);
            CharCipherState.remainderB = (CharCipherState.charB % sep);
            if (CharCipherState.remainderA == CharCipherState.remainderB) {
              CharCipherState.quotientA = CommonUtils.wrapIndex(CharCipherState.quotientA, sep, 1, sep);
              CharCipherState.quotientB = CommonUtils.wrapIndex(CharCipherState.quotientB, sep, 1, sep);
              temp[CharCipherState.index] = table[(CharCipherState.quotientA * sep) + CharCipherState.remainderA];
              temp[CharCipherState.index + 1] = table[(CharCipherState.quotientB * sep) + CharCipherState.remainderB];
            } else if (CharCipherState.quotientA == CharCipherState.quotientB) {
              CharCipherState.remainderA = CommonUtils.wrapIndex(CharCipherState.remainderA, sep, 1, sep);
              CharCipherState.remainderB = CommonUtils.wrapIndex(CharCipherState.remainderB, sep, 1, sep);
              temp[CharCipherState.index] = table[(CharCipherState.quotientA * sep) + CharCipherState.remainderA];
              temp[CharCipherState.index + 1] = table[(CharCipherState.quotientB * sep) + CharCipherState.remainderB];
            } else {
              temp[CharCipherState.index] = table[(CharCipherState.quotientA * sep) + CharCipherState.remainderB];
              temp[CharCipherState.index + 1] = table[(CharCipherState.quotientB * sep) + CharCipherState.remainderA];
            }
          }
          CharCipherState.index = CharCipherState.index + 2;
        }
      }
      result = new String(temp);
    }
    return result;
  }

  public ForStatement(Expression2 left, Expression2 middle, Expression2 right, Statement tail) {
    this.left = left;
    this.middle = middle;
    this.right = right;
    this.tail = tail;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || ForStatement.class != other.getClass()) {
      return false;
    }
    ForStatement that = (ForStatement) other;
    if (this.left != null) {
      counterB = (counter + 121) % 128;
      if (counterB % 2 != 0) {
        this.left.equals(that.left);
        throw null;
      }
      if (!this.left.equals(that.left)) {
        return false;
      }
    } else if (that.left != null) {
      return false;
    }
    if (this.middle != null) {
      counter = (counterB + 27) % 128;
      if (!this.middle.equals(that.middle)) {
        return false;
      }
    } else if (that.middle != null) {
      return false;
    }
    if (this.right != null) {
      counterB = (counter + 43) % 128;
      if (!this.right.equals(that.right)) {
        return false;
      }
    } else if (that.right != null) {
      return false;
    }
    if (this.tail != null) {
      return this.tail.equals(that.tail);
    }
    if (that.tail == null) {
      counterB = (counter + 39) % 128;
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int leftHash = 0;
    if (this.left != null) {
      leftHash = this.left.hashCode();
    }

    int middleHash = 0;
    if (this.middle != null) {
      counterB = (counter + 45) % 128;
      if (counterB % 2 != 0) {
        this.middle.hashCode();
        throw null;
      }
      middleHash = this.middle.hashCode();
    }

    int rightHash = 0;
    if (this.right != null) {
      rightHash = this.right.hashCode();
    }

    int tailHash = 0;
    if (this.tail != null) {
      tailHash = this.tail.hashCode();
    } else {
      counter = (counterB + 27) % 128;
    }
    int rv = ((leftHash * 31 + middleHash) * 31 + rightHash) * 31 + tailHash;
    counter = (counterB + 47) % 128;
    return rv;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();

    byte b2 = (byte) (MotionEvent.axisFromString("") + 108);
    String s = decode("\u0001\u0002\u0000\u0005\u0093", b2,
        5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
    sb.append(s);
    if (this.left != null) {
      counterB = (counter + 77) % 128;
      boolean ok = counterB % 2 == 0;
      sb.append(this.left);
      if (!ok) {
        int p1 = 31 / 0;
      }
    }
    byte b5 = (byte) (9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));

    int length = ExpandableListView.getPackedPositionGroup(0) + 2;
    String s2 = decode("\u0003\u0004", b5, length).intern();
    sb.append(s2);

    sb.append(this.middle);

    byte b7 = (byte) (9 + View.MeasureSpec.getMode(0));
    int b8 = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    String s4 = decode("\u0003\u0004", b7, b8).intern();

    sb.append(s4);
    if (this.right != null) {
      counterB = (counter + 13) % 128;
      if (counterB % 2 != 0) {
        sb.append(this.right);
        throw null;
      }
      sb.append(this.right);
    }

    byte b10 = (byte) (5 - Color.alpha(0));
    float complexValue = TypedValue.complexToFloat(0);
    int b11 = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 2;
    String s5 = decode("\u0000\u0006", b10, b11).intern();

    sb.append(s5).append(this.tail);
    return sb.toString();
  }

  /*
   * for (left ; middle ; right) { tail } Note in particular that right statement is
   * executed right AFTER tail statement but BEFORE middle; a break ends the loop and a
   * return is handed back.
   */
  @Override
  public final EvalResult execute(AdUnit unit, AdContext context) {
    evalOperand(this.left, unit, context);
    while (this.middle.resolve(unit, context).asBoolean()) {
      counterB = (counter + 91) % 128;
      EvalResult rv = this.tail.execute(unit, context);
      if (rv.isBreaking()) {
        break;
      }
      counterB = (counter + 113) % 128;
      if (rv.isReturning()) {
        return rv;
      }
      evalOperand(this.right, unit, context);
    }
    return new EvalResult(null);
  }

  private static EvalResult evalOperand(Expression2 expression2, AdUnit unit, AdContext context) {
    counter = (counterB + 95) % 128;
    if (counter % 2 == 0) {
      int p1 = 70 / 0;
    }
    if (expression2 != null) {
      return expression2.resolve(unit, context);
    }
    EvalResult rv = new EvalResult(null);
    counter = (counterB + 81) % 128;
    if (counter % 2 != 0) {
      return rv;
    }
    throw null;
  }
}
