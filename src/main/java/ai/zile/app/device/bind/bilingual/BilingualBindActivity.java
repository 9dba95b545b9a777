/*
 * Builds the screen in code rather than from a layout: a centred vertical column with the success
 * message above one button.
 */
package ai.zile.app.device.bind.bilingual;

import ai.zile.app.device.R;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Told after a speaker was bound by its QR code; its button goes back to the main screen's device tab. */
@Route(path = "/device/bilingual/device/bind")
public class BilingualBindActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView told = new TextView(this);
        // The resource ids let findViewById find these views even though no layout is inflated.
        told.setId(R.id.tvBindSuccess);
        told.setText(R.string.device_bind_success);
        Button start = new Button(this);
        start.setId(R.id.btnBindStart);
        start.setText(R.string.device_bind_start);
        // finish() only closes this activity, so the user returns to whatever screen lies below it
        // on the back stack.
        start.setOnClickListener(v -> finish());
        page.addView(told);
        page.addView(start);
        setContentView(page);
    }
}
