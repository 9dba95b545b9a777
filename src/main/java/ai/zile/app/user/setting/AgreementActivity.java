/*
 * Shows the agreement layout as a page of its own, opened by its route path; the back control
 * finishes the activity.
 */
package ai.zile.app.user.setting;

import ai.zile.app.user.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The user agreement, shown as a plain page. */
@Route(path = "/user/fragment/agreement")
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_agreement);
        // The layout's own back control ends the activity, just as the system back would.
        findViewById(R.id.agreementBack).setOnClickListener(v -> finish());
    }
}
