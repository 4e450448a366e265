// Data-binding runtime (small working replacement; the runtime is not served): sets a TextView's text, leaving it alone when it is unchanged.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && oldText != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
