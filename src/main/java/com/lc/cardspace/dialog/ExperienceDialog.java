/*
 * Shows a dialog built from the dialog_experience layout. Its only action is the close view, which
 * dismisses it, and a touch outside the window does not cancel it.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;

public class ExperienceDialog extends BaseDialog {

  @BindView(R.id.dialog_experience_close)
  LinearLayout close;

  public ExperienceDialog(Context context) {
    super(context);

    setContentView(R.layout.dialog_experience);
    // The bind call must follow setContentView, or the close view would not exist yet.
    ButterKnife.bind(this);

    Window window = getWindow();
    window.getAttributes();
    // The window keeps its size and position when the soft keyboard opens.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    setCanceledOnTouchOutside(false);
  }

  @OnClick({R.id.dialog_experience_close})
  public void onClick(View view) {
    switch (view.getId()) {
      // Only the close view is wired to this handler, so this is the only case handled.
      case R.id.dialog_experience_close:
        dismiss();
        break;
    }
  }

}
