/*
 * A horizontal row of a minus button, a centred text and a plus button. Every change goes through
 * setValue, which clamps the value to the range from min to max and redraws the text through
 * format, which subclasses override. Changing min or max re-clamps the current value, while the
 * step sizes only affect later presses.
 */
package slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value between min and max with a - and a + button: a tap moves it by step, a long press by
 * bigStep. Subclasses say how the value is shown.
 */
public class SliderView extends LinearLayout {
    /**
     * Starts at 0, with no text shown until the first call to setValue, setMin or setMax.
     */
    private float value;
    private float min;
    private float max = Float.MAX_VALUE;
    private float step = 1.0f;
    private float bigStep = 10.0f;
    private final TextView display;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        display.setTextSize(20.0f);
        addView(button("-", -1));
        addView(display, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(button("+", 1));
    }

    private Button button(String text, int sign) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(view -> setValue(value + sign * step));
        button.setOnLongClickListener(view -> {
            // Returning true consumes the long press, so no tap step follows it.
            setValue(value + sign * bigStep);
            return true;
        });
        return button;
    }

    public float getValue() {
        return value;
    }

    public void setValue(Number value) {
        // With min 0 and max 100, 105 becomes 100 and -3 becomes 0. If min exceeds max, min wins.
        this.value = Math.max(min, Math.min(max, value.floatValue()));
        display.setText(format(this.value));
    }

    public void setMin(Number min) {
        this.min = min.floatValue();
        setValue(value);
    }

    public void setMax(Number max) {
        this.max = max.floatValue();
        setValue(value);
    }

    public void setStep(Number step) {
        this.step = step.floatValue();
    }

    public void setBigStep(Number bigStep) {
        this.bigStep = bigStep.floatValue();
    }

    public String format(float value) {
        return String.valueOf(value);
    }
}
