/*
 * Text field that uses its right-hand compound drawable slot either as a tap-to-clear button or as
 * an inline error icon. Subclasses must call init first, because it allocates the
 * compoundDrawables array that every slot update writes to, and loads the typeface and both
 * drawables. addXButton copies the other three current drawables, then attaches a touch listener
 * and a text watcher that clear the text and show or hide the button. While errorWithClear is set,
 * both callbacks leave error mode instead.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class EditText_Museo extends EditText {
  /**
   * Clear-button icon. It is null after removeXButton, and then addClearButton fills the slot with
   * null and the touch zone falls back to a 20-pixel width.
   */
  Drawable clearDrawable;
  /**
   * X of the last ACTION_DOWN seen while the right slot is filled. It is reset to 0 after each
   * ACTION_UP, so a release without a press in the zone does not clear.
   */
  float touchDownX;
  Drawable errorDrawable;
  ColorStateList originalTextColors;
  /**
   * Set by setErrorWithClear and cleared by removeErrorWithClear; while true, the next text change
   * or clear tap ends error mode.
   */
  boolean errorWithClear = false;
  private int xButtonResource = R.drawable.red_clear;
  int textColorResource = R.color.profile_section_edit_content;
  private OnKeyboardDismissListener keyboardDismissListener;
  /**
   * Working copy of the left, top, right and bottom drawables, in that order; only index 2 is
   * toggled here.
   */
  private Drawable[] compoundDrawables;

  public EditText_Museo(final Context context) {
    super(context);
  }

  public EditText_Museo(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void setTextColorResource(int textColorResource) {
    this.textColorResource = textColorResource;
  }

  public void setXButtonResource(int resId) {
    this.xButtonResource = resId;
  }

  /**
   * Shows or hides the "x" clear button of the EditText
   *
   * @param count - Number of characters just entered; when 0 only the current text decides
   */
  public void manageClearButton(int count) {
    // A positive count shows the button even for blank text. With count 0 the trimmed text
    // decides: "  " hides it and " a" shows it.
    if (count <= 0 && getText().toString().trim().length() == 0) {
      this.removeClearButton();
    } else {
      this.addClearButton();
    }
  }

  protected void addClearButton() {
    compoundDrawables[2] = clearDrawable;
    this.applyCompoundDrawables();
  }

  protected void removeClearButton() {
    compoundDrawables[2] = null;
    this.applyCompoundDrawables();
    // Restores the colours captured in init, undoing the red set by an empty-text error.
    this.setTextColor(originalTextColors);
  }

  private void applyCompoundDrawables() {
    // setCompoundDrawables draws each drawable at its existing bounds, which is why init and
    // addXButton call setBounds on the drawables they load.
    this.setCompoundDrawables(this.compoundDrawables[0], this.compoundDrawables[1], this.compoundDrawables[2], this.compoundDrawables[3]);
  }

  /**
   * Initiates EditText Widget properties
   *
   * @param fontName - Name of font to be used for EditText
   */
  protected void init(String fontName) {
    originalTextColors = getTextColors();

    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), fontName));
    }

    compoundDrawables = new Drawable[4];

    clearDrawable = getResources().getDrawable(android.R.drawable.presence_offline);
    clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

    errorDrawable = getResources().getDrawable(R.drawable.auth_error_red);
    errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
  }

  public void removeXButton() {
    clearDrawable = null;
    this.removeClearButton();
  }

  public void addXButton(int resId) {
    // Keeps the left, top and bottom drawables the view has now. The right slot starts empty and
    // manageClearButton(0) fills it only if text is present.
    compoundDrawables[0] = getCompoundDrawables()[0];
    compoundDrawables[1] = getCompoundDrawables()[1];
    compoundDrawables[2] = null;
    compoundDrawables[3] = getCompoundDrawables()[3];

    clearDrawable = getResources().getDrawable(resId);
    clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

    manageClearButton(0);

    this.setOnTouchListener(new OnTouchListener() {
      public final boolean onTouch(View v, MotionEvent event) {
        if (EditText_Museo.this.getCompoundDrawables()[2] != null) {

          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
          } else if (event.getAction() == MotionEvent.ACTION_UP) {

            float clearDrawableStart;
            if (clearDrawable != null) {
              // The zone starts at width minus right padding minus icon width, e.g. 400 - 10 - 32
              // = 358; both the press x and the release x must exceed it.
              clearDrawableStart = (EditText_Museo.this.getWidth() - EditText_Museo.this.getPaddingRight() - EditText_Museo.this.clearDrawable.getIntrinsicWidth());
            } else {
              clearDrawableStart = (EditText_Museo.this.getWidth() - EditText_Museo.this.getPaddingRight() - 20);
            }

            if (touchDownX > clearDrawableStart && event.getX() > clearDrawableStart) {
              if (errorWithClear) {
                EditText_Museo.this.setText("");
                removeErrorWithClear();
                EditText_Museo.this.setTextColor(getResources().getColor(textColorResource));
              } else {
                EditText_Museo.this.setText("");
                removeClearButton();
              }
            }

            touchDownX = 0;
          }
        }

        // Returning false lets normal EditText touch handling, such as focus and cursor placement,
        // still run.
        return false;
      }
    });

    this.addTextChangedListener(new TextWatcher() {

      public final void afterTextChanged(Editable s) {
      }

      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // count is the number of characters inserted, so a deletion passes 0 and the remaining text
      // decides; setText("") from a clear tap also arrives here with count 0.
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (errorWithClear) {
          removeErrorWithClear();
          EditText_Museo.this.setTextColor(getResources().getColor(textColorResource));
        } else {
          manageClearButton(count);
        }
      }
    });

  }

  /**
   * addXButton runs after setError, so manageClearButton settles the right slot last, based on the
   * current text.
   */
  public void setErrorWithClear(String errorText, Drawable icon) {
    this.errorWithClear = true;
    this.setError(errorText, icon);
    this.addXButton(xButtonResource);
  }

  public void removeErrorWithClear() {
    this.errorWithClear = false;
    // Goes through the override below, which, with both arguments null, also calls removeXButton.
    this.setError(null);
    this.removeXButton();
  }

  public boolean isInErrorState() {
    return errorWithClear;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void setError(CharSequence errorText, Drawable icon) {
    // Both null means clear; an IllegalArgumentException from the framework is reported to the
    // application instead of propagating.
    if (errorText == null && icon == null) {
      try {
        super.setError(null, null);
        removeXButton();
      } catch (IllegalArgumentException iae) {
        Words2Application.getInstance().caughtException(iae);
      }
    } else {
      if (icon == null) {
        icon = errorDrawable;
      }

      // An empty, non-null message shows no popup: the icon (errorDrawable by default) takes the
      // right slot and the text turns red. Any other message empties that slot and passes the icon
      // to the framework's error popup.
      if (errorText != null && errorText.length() == 0) {
        compoundDrawables[2] = icon;
        this.applyCompoundDrawables();
        this.setTextColor(getResources().getColor(R.color.red));
      } else {
        this.removeClearButton();
        super.setError(errorText, icon);
      }
    }
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    boolean ret = false;
    // The back key notifies the listener and returns false without calling super, so the event is
    // left unconsumed.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (keyboardDismissListener != null) {
        keyboardDismissListener.onDismiss();
      }
    } else {
      ret = super.onKeyPreIme(keyCode, event);
    }
    return ret;
  }

  public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
    this.keyboardDismissListener = listener;
  }

  public interface OnKeyboardDismissListener {
    void onDismiss();
  }
}
