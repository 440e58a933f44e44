package com.meldelix.wwf3.common.widget;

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

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

/**
 * EditText that can show a clear button on the right, replace it with an error icon, and report
 * when the back key dismisses the keyboard.
 */
public class EditText_Museo extends EditText {

    public Drawable clearDrawable;
    public ColorStateList defaultTextColors;
    public Drawable[] compoundDrawables;
    public Drawable errorDrawable;

    public boolean errorState = false; // true while an error set by setErrorWithClear() has not been removed by removeErrorWithClear()

    public int xButtonResource = R.drawable.red_clear;
    public int textColorResource = R.color.profile_section_edit_content;

    // x position of the last touch down, used to detect taps on the clear button
    public float downX;
    public OnKeyboardDismissListener keyboardDismissListener;

    public interface OnKeyboardDismissListener {
        void onDismiss();
    }

    public EditText_Museo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText_Museo(Context context) {
        super(context);
    }

    /**
     * Must run before any clear or error method, since those use compoundDrawables and the default
     * errorDrawable set here.
     */
    public void init(String typefaceResource) {
        defaultTextColors = getTextColors();
        // Typefaces are loaded only at runtime, so layout previews keep the default font.
        if (! isInEditMode()) {
            setTypeface(TypefaceCache.get(this.getContext(), typefaceResource));
        }
        // Slots follow setCompoundDrawables order: left, top, right, bottom; index 2 holds the
        // clear or error icon.
        compoundDrawables = new Drawable[4];

        //don't forget to set default bounds of compound icons
        clearDrawable = getResources().getDrawable(android.R.drawable.presence_offline);
        // Drawables passed to setCompoundDrawables need explicit bounds, or they draw with zero
        // size.
        clearDrawable.setBounds(0,0,clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        errorDrawable = getResources().getDrawable(R.drawable.auth_error_red);
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener l) {
        keyboardDismissListener = l;
    }

    public void setTextColorResource(int id) {
        textColorResource = id;
    }

    public void setXButtonResource(int id) {
        xButtonResource = id;
    }

    // shows the clear drawable on the right
    public void addClearButton() {
        compoundDrawables[2] = clearDrawable;
        applyCompoundDrawables(); //set all compound drawables
    }

    public void removeClearButton() {
        compoundDrawables[2] = null;
        applyCompoundDrawables(); //remove clear button from array and update drawables
        setTextColor(defaultTextColors);
    }

    // {Left, Top, Right, Bottom}
    public final void applyCompoundDrawables(){
        this.setCompoundDrawables(compoundDrawables[0],compoundDrawables[1],compoundDrawables[2],compoundDrawables[3]);
    }

    //this is called whenever text is added or removed
    public void manageClearButton(int count) {
        if (count <= 0 && getText().toString().trim().length() == 0) { //check to make sure we kill it when it's just whitespace as well
            removeClearButton();
        } else {
            addClearButton();
        }
    }

    //drops the clear drawable and removes the clear button
    public void removeXButton() {
        // A later addClearButton would put null in the right slot, so the button stays hidden
        // until addXButton loads a drawable again.
        clearDrawable = null; //remember if you need that button back you need to re-initialize clearDrawable
        removeClearButton();
    }

    /**
     * Copies the current left, top and bottom icons so that refreshing the drawables keeps them,
     * and clears the right slot for the new button.
     */
    public void addXButton(int resource) {
        compoundDrawables[0] = getCompoundDrawables()[0];
        compoundDrawables[1] = getCompoundDrawables()[1];
        compoundDrawables[2] = null;
        compoundDrawables[3] = getCompoundDrawables()[3];

        clearDrawable = getResources().getDrawable(resource); //can be a drawable, a color etc
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        manageClearButton(0); // doesnt make sense to add a clear button to an empty field

        // Each call registers a new touch listener and adds another text watcher, so repeated
        // calls stack watchers.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText_Museo et = EditText_Museo.this;

                // With nothing in the right slot there is no button to hit, so the touch goes on
                // to normal editing.
                if (et.getCompoundDrawables()[2] == null)
                    return false;

                // The down position is kept because the tap counts only if both down and up land
                // over the button.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;

                float clearButtonStart; // Used for LTR languages
                if (clearDrawable != null) {
                    // The button spans the last intrinsic-width pixels before the right padding,
                    // e.g. width 300, padding 10, icon 24 gives a start of 266.
                    clearButtonStart = (et.getWidth() - et.getPaddingRight() - clearDrawable.getIntrinsicWidth());
                }
                else {
                    // A fixed 20 pixels is used when no clear drawable is loaded.
                    clearButtonStart = (et.getWidth() - et.getPaddingRight() - 20f);
                }
                if (downX > clearButtonStart && event.getX() > clearButtonStart) {
                    if (errorState) { // if an errorState is defined, clear the text and remove the error as well
                        et.setText("");
                        removeErrorWithClear(); // don't use setError(null or "" ), use the custom removeErrorWithClear() method
                        et.setTextColor(getResources().getColor(textColorResource));
                    }
                    else {
                        et.setText("");
                        removeClearButton();
                    }
                }
                downX = 0;
                // Always false, so the EditText still gets the event and handles focus and the
                // cursor.
                return false;
            }
        });

        this.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // do nothing
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit while in error clears the error and restores the text colour instead of
                // toggling the clear button.
                if (errorState) {
                    removeErrorWithClear();
                    EditText_Museo.this.setTextColor(getResources().getColor(textColorResource));
                }
                else {
                    manageClearButton(count);
                }
            }
        });
    }



    /**
     * Sets errorState before setError and addXButton, so the listeners they install see the error
     * state.
     */
    public void setErrorWithClear(String errorString, Drawable newErrorDrawable) {
        errorState=true;
        setError(errorString, newErrorDrawable); // passing null in will use the default errorDrawable that was set in init()
        addXButton(xButtonResource);
    }

    public boolean isInErrorState() {
        return errorState;
    }

    public void removeErrorWithClear() {
        errorState = false;
        setError(null);
        removeXButton();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // Only both null removes the error, and also drops the clear button.
        if (error == null && icon == null) { // if BOTH are null, remove the error completely and remove the X if it is shown
            try {
                super.setError(null, null);
                removeXButton();
            }
            catch (IllegalArgumentException e) {
                // Failures here are reported rather than thrown, so clearing an error never
                // crashes the caller.
                Words2Application.getInstance().caughtException(e);
            }
        }
        else {
            Drawable i = (icon != null) ? icon : errorDrawable; // allows you to pass in null to use the default errorDrawable

            // an empty message shows only the icon and red text, without the error popup
            if (error != null && error.length() == 0) {
                compoundDrawables[2] = i;
                applyCompoundDrawables();
                setTextColor(getResources().getColor(R.color.red));
            }
            else {
                // don't ever allow both errors AND the clear button to be present
                removeClearButton();

                super.setError(error, i);
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning false lets the back key still close the keyboard after the listener is told.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyboardDismissListener != null) {
                keyboardDismissListener.onDismiss();
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
