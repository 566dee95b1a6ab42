/*
 * Drives a KeyboardView whose keys edit editText directly: any code other than delete, mode change
 * or done is inserted as a character at the cursor. The view starts on the province layout for
 * empty text and on letters otherwise, and the listener switches layouts as text is typed or
 * erased. showKeyboard() and hideKeyboard() only toggle the view's visibility and isShow.
 */
package com.renrora.logisticsdriver.core.utils

import android.app.Activity
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.renrora.logisticsdriver.R

/**
 * Licence-plate keyboard. It lives in the KeyboardView R.id.keyboard_view of the activity's layout
 * and types into editText: the province abbreviations first, then letters and digits. The system
 * keyboard stays hidden for editText once hideSoftInputMethod() has run.
 */
class KeyboardUtil(private val activity: Activity, private val editText: EditText) {

    /**
     * Throws if the activity's content has no view with this id, so construct only after
     * setContentView.
     */
    private val keyboardView: KeyboardView = activity.findViewById(R.id.keyboard_view)!!
    private val provinceKeyboard = Keyboard(activity, R.xml.keyboard_province)
    private val lettersKeyboard = Keyboard(activity, R.xml.keyboard_letters)

    var isShow = false
        private set

    init {
        keyboardView.keyboard = if (editText.text.isEmpty()) provinceKeyboard else lettersKeyboard
        keyboardView.isPreviewEnabled = false
        keyboardView.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                val editable = editText.text
                // selectionStart is -1 when editText has no cursor, and then keys act at the end
                // of the text.
                val start = editText.selectionStart.let { if (it < 0) editable.length else it }
                when (primaryCode) {
                    Keyboard.KEYCODE_DELETE -> {
                        if (start > 0) editable.delete(start - 1, start)
                        // Erasing the last character brings the province layout back, since the
                        // first key of a plate comes from it.
                        if (editable.isEmpty()) keyboardView.keyboard = provinceKeyboard
                    }
                    Keyboard.KEYCODE_MODE_CHANGE -> keyboardView.keyboard =
                        if (keyboardView.keyboard == provinceKeyboard) lettersKeyboard else provinceKeyboard
                    Keyboard.KEYCODE_DONE -> hideKeyboard()
                    else -> {
                        // After any typed key the letters layout is shown, so after one province
                        // key the rest come from letters and digits.
                        editable.insert(start, primaryCode.toChar().toString())
                        keyboardView.keyboard = lettersKeyboard
                    }
                }
            }

            override fun onPress(primaryCode: Int) {}
            override fun onRelease(primaryCode: Int) {}
            override fun onText(text: CharSequence?) {}
            override fun swipeLeft() {}
            override fun swipeRight() {}
            override fun swipeDown() {}
            override fun swipeUp() {}
        })
    }

    /**
     * Keeps the system keyboard from opening for editText and closes it if it is open.
     */
    fun hideSoftInputMethod() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        editText.showSoftInputOnFocus = false
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun showKeyboard() {
        // A disabled field never shows the keyboard, and isShow keeps its value.
        if (!editText.isEnabled) return
        keyboardView.visibility = View.VISIBLE
        isShow = true
    }

    fun hideKeyboard() {
        keyboardView.visibility = View.GONE
        isShow = false
    }
}
