package app.label;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.R;

import java.util.Objects;

public class LabelClickListener implements View.OnClickListener {
    public final StackLabel label;
    public final int index;

    /**
     * Nothing changes unless label.l is true; the final null check runs either way.
     */
    public void onClick(View v) {
        StackLabel stackLabel = this.label;
        if (stackLabel.l) {
            // Every label is first reset to background k, colour a_4 and size b, then only
            // selected ones are recoloured below.
            for (View next : stackLabel.t) {
                LinearLayout linearLayout = (LinearLayout) next.findViewById(R.id.box_label);
                TextView textView = (TextView) next.findViewById(R.id.txt_label);
                linearLayout.setBackgroundResource(this.label.k);
                textView.setTextColor(this.label.a_4);
                textView.setTextSize(0, (float) this.label.b);
            }
            int i = 0;
            // A selected label is removed only while more than p are selected, so a click never
            // leaves fewer than p.
            if (this.label.v.contains(Integer.valueOf(this.index))) {
                if (this.label.v.size() > this.label.p) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= this.label.v.size()) {
                            break;
                        } else if (this.label.v.get(i2).intValue() == this.index) {
                            i = i2;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    this.label.v.remove(i);
                }
            } else {
                StackLabel stackLabel2 = this.label;
                // With o equal to 1, the previous choice is cleared so the click replaces it.
                if (stackLabel2.o == 1) {
                    stackLabel2.v.clear();
                }
                StackLabel stackLabel3 = this.label;
                int i3 = stackLabel3.o;
                // o at zero or below means no limit; for example, o of 3 with 3 selected ignores
                // the click.
                if (i3 <= 0 || (i3 > 0 && stackLabel3.v.size() < this.label.o)) {
                    this.label.v.add(Integer.valueOf(this.index));
                }
            }
            // Each entry in v indexes into t and must stay within its size.
            for (Integer next2 : this.label.v) {
                LinearLayout linearLayout2 = (LinearLayout) this.label.t.get(next2.intValue()).findViewById(R.id.box_label);
                TextView textView2 = (TextView) this.label.t.get(next2.intValue()).findViewById(R.id.txt_label);
                linearLayout2.setBackgroundResource(this.label.m);
                textView2.setTextColor(this.label.n);
            }
        }
        StackLabel stackLabel4 = this.label;
        Objects.requireNonNull(stackLabel4);
    }

    public LabelClickListener(StackLabel stackLabel, int i) {
        this.label = stackLabel;
        this.index = i;
    }
}
