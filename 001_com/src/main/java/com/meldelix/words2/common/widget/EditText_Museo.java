/*
 * An EditText that can show a tap-to-clear icon in its right compound-drawable slot, and an error
 * state that pairs the framework error with that icon. Subclasses call init in their constructors
 * to set the typeface, allocate the four-slot drawable array and load the clear and error icons,
 * and every method that touches compoundDrawables depends on that having run. addXButton wires a
 * touch listener that clears the text when a tap lands on the icon area. It also wires a text
 * watcher that shows or hides the icon, or leaves error mode, as the text changes. A back key seen
 * before the IME is reported to an optional dismiss listener.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class EditText_Museo extends EditText {

    /**
     * Used by setError when no drawable is given; init sets its bounds because
     * setCompoundDrawables draws with each drawable's own bounds.
     */
    Drawable errorDrawable;

    /**
     * Shown in the right slot while text is present; addXButton replaces it, and removeXButton
     * nulls it, which shrinks the touch target to a 20 px strip.
     */
    Drawable clearDrawable;

    /**
     * True between setErrorWithClear and removeErrorWithClear; it changes what a text change or a
     * clear tap does.
     */
    private boolean errorWithClear = false;

    private int xButtonResource = R.drawable.red_clear;

    /**
     * Color applied when error mode ends by typing or by a clear tap.
     */
    private int textColorResource = R.color.profile_section_edit_content;

    /**
     * Holds the left, top, right and bottom drawables in setCompoundDrawables order; only index 2
     * is changed by the clear and error logic.
     */
    private Drawable[] compoundDrawables;

    public EditText_Museo(Context context) {
        super(context);
    }

    public EditText_Museo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnKeyboardDismissListener keyboardDismissListener;
    public interface OnKeyboardDismissListener {
        public void onDismiss();
    }

    public void setTextColorResource(int textColorResource){
        this.textColorResource = textColorResource;
    }

    public void setXButtonResource(int xButtonResource) {
        this.xButtonResource = xButtonResource;
    }

    /**
     * Captured in init before any change and restored by removeClearButton.
     */
    ColorStateList originalTextColors;
    
    /**
     * Example: deleting the last character gives count 0 and text "", so the icon goes; text "  "
     * with count 0 also hides it, because trim leaves length 0.
     */
    public void manageClearButton(int count) {
    	if (count > 0 || getText().toString().trim().length() != 0) {
            addClearButton();
 	    } else {
            removeClearButton();
	    }
    }

    protected void addClearButton() {
        compoundDrawables[2] = clearDrawable;
        updateCompoundDrawables();
    }

    protected void removeClearButton(){
        compoundDrawables[2] = null;
        updateCompoundDrawables();
        // Hiding the icon also undoes the red color that setError applies for an empty message.
        setTextColor(originalTextColors);
    }

    private void updateCompoundDrawables () {
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]);
    }

    /**
     * *
     *
     * @param fontName - assets file path from which the font file is loaded
     */
    protected void init(String fontName) {

        //Record the TextView's initially assigned text color(s).
        originalTextColors = getTextColors();

        // In edit mode the typeface lookup is skipped, so previews show the default font.
        if (!isInEditMode()) {
            Typeface mTypeface = TypefaceCache.get(getContext(), fontName);
            setTypeface(mTypeface);
        }

        // All slots start null; this array must exist before any add or remove call.
        compoundDrawables = new Drawable[4];
        clearDrawable = getResources().getDrawable(android.R.drawable.presence_offline);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        
        errorDrawable = getResources().getDrawable(R.drawable.auth_error_red);
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
    }

    public void removeXButton() {
        clearDrawable = null;
        removeClearButton();
    }
    
    public void addXButton (int clearQuestionMarkDrawable) {
        // Keeps the current left, top and bottom drawables and empties the right slot, so
        // manageClearButton decides whether the new icon shows.
        compoundDrawables[0] = getCompoundDrawables()[0];
        compoundDrawables[1] = getCompoundDrawables()[1];
        compoundDrawables[2] = null;
        compoundDrawables[3] = getCompoundDrawables()[3];
        clearDrawable = getResources().getDrawable(clearQuestionMarkDrawable);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // With count 0 the icon appears only if the field already holds non-blank text.
        manageClearButton(0);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et = EditText_Museo.this;
                // With no right drawable there is nothing to tap, so the event is left to the
                // EditText.
                if (et.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press position is stored, so a clear needs both the press and the
                    // release inside the icon area.
                    touchDownX = event.getX();
                    return false;
                } else {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                }

                float minX;
                if (EditText_Museo.this.clearDrawable != null) {
                    // Example: width 400, right padding 10 and icon width 30 give minX 360; down
                    // at 370 and up at 385 clears the text, while down at 300 does not.
                    minX = et.getWidth() - et.getPaddingRight() - EditText_Museo.this.clearDrawable.getIntrinsicWidth();
                } else {
                    minX = et.getWidth() - et.getPaddingRight() - 20;
                }
                if (EditText_Museo.this.touchDownX > minX && event.getX() > minX) {
                    if (errorWithClear) {
                        et.setText("");
                        removeErrorWithClear();
                        EditText_Museo.this.setTextColor(getResources().getColor(textColorResource));
                    } else {
                        et.setText("");
                        removeClearButton();
                    }
                }

                touchDownX = 0;
                // Returning false lets cursor placement and focus happen as usual.
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In error mode, any edit ends the error and restores the normal color instead of
                // toggling the icon.
                if (errorWithClear) {
                    removeErrorWithClear();
                    EditText_Museo.this.setTextColor(getResources().getColor(textColorResource));
                } else {
                    manageClearButton(count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private float touchDownX;

    public void setErrorWithClear(String errorText, Drawable drawable) {
        errorWithClear = true;
        // Empty errorText shows only the icon, in red; non-empty text uses the framework error
        // popup.
        setError(errorText, drawable);
        addXButton(xButtonResource);
    }

    public void removeErrorWithClear() {
        errorWithClear = false;
        setError(null);
        removeXButton();
    }

    public boolean isInErrorState() {
        return errorWithClear;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } 
    
    @Override
    public void setError( CharSequence text, Drawable drawable ) {
      // Both null clears the framework error and the X icon; an IllegalArgumentException is
      // reported to the application rather than thrown.
      if (text == null && drawable == null) {
          try {
              super.setError(null, null);
              removeXButton();
          } catch (IllegalArgumentException e) {
              Words2Application.getInstance().caughtException(e);
          }
          return;
      }
    	
      Drawable rightDrawable = drawable;
      if( drawable == null ) {
    	  rightDrawable = errorDrawable;
      }
      
      // When an EditText_Museo receives a directive to use an empty error string, show
      // the drawable icon only
      if (text != null && text.length() == 0 ) {
    	  compoundDrawables[2] = rightDrawable;
          updateCompoundDrawables();
    	  setTextColor( getResources().getColor( R.color.red ));
      } else {
    	  // The clear icon is dropped before the framework error takes the right slot.
    	  removeClearButton();
          super.setError(text, rightDrawable);
      }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(keyboardDismissListener != null) {
                keyboardDismissListener.onDismiss();
            }
            // Returning false still lets the back key reach the IME and close the keyboard.
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
        keyboardDismissListener = listener;
    }
    
}
