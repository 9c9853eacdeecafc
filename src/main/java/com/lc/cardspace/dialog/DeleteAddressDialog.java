package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * Confirm dialog for deleting an address. The question and both button labels come from the
 * caller; only the confirm button runs onDelete, and either button closes the dialog.
 */
public abstract class DeleteAddressDialog extends BaseDialog implements View.OnClickListener {

    public DeleteAddressDialog(Context context, String title, String cancel, String confirm) {
        super(context);
        setContentView(R.layout.dialog_delete_address);
        getWindow().setGravity(Gravity.CENTER);
        TextView dialogTitle = findViewById(R.id.delete_address_title);
        TextView dialogCancel = findViewById(R.id.delete_address_cancel);
        TextView dialogConfirm = findViewById(R.id.delete_address_confirm);
        dialogTitle.setText(title);
        dialogCancel.setText(cancel);
        dialogConfirm.setText(confirm);
        ChangeUtils.setViewColor(dialogConfirm);
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete_address_confirm) {
            onDelete();
        }
        dismiss();
    }

    /**
     * Runs when the confirm button is tapped, before the dialog closes.
     */
    public abstract void onDelete();
}
