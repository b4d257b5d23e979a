/*
 * Click handler shared by the login screen's buttons, with the behavior chosen by action. Action 0
 * stores the typed code in Global.code and starts LoginTask if checkNetworkAndCode(true) passes.
 * Action 1 starts LogoutTask after checkNetworkAndCode(false). Any other value hides the status
 * layout, shows the form again and focuses the code input.
 */
package unnamed;

import android.view.View;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final int action;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                // The code is stored before the check runs, so Global.code holds the typed input
                // even when the check fails.
                Global.code = loginActivity.codeInput.getText().toString();
                if (loginActivity.checkNetworkAndCode(true)) {
                    new LoginTask(loginActivity, 1).execute(new String[0]);
                    return;
                }
                return;
            case 1:
                if (loginActivity.checkNetworkAndCode(false)) {
                    new LogoutTask(loginActivity).execute(new String[0]);
                    return;
                }
                return;
            default:
                loginActivity.statusLayout.setVisibility(View.GONE);
                loginActivity.loginForm.setVisibility(View.VISIBLE);
                // INVISIBLE hides the retry button but, unlike GONE, keeps its space in the
                // layout.
                loginActivity.retryButton.setVisibility(View.INVISIBLE);
                loginActivity.codeInput.requestFocus();
                return;
        }
    }

}
