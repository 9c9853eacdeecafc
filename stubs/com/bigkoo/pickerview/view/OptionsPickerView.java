// Stand-in for Android-PickerView's OptionsPickerView: up to three option wheels (scrolling lists) in a dialog or overlay.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Option picker. The content is the custom layout (or a cancel/confirm bar) on top of a row of up
 * to three wheels; each wheel is a list where tapping a row selects it. With {@link #setPicker}
 * the second wheel shows the sub-list of the first wheel's selection; with {@link #setNPicker}
 * the wheels are independent and a null list hides its wheel. {@link #returnData()} reports the
 * selected indices to the listener.
 */
public class OptionsPickerView<T> {

    private static final int VISIBLE_ROWS = 5;
    private static final int OUT_TEXT_COLOR = 0xFFA8A8A8;

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int dividerColor;
    private final int textColorCenter;
    private final float textSizePx;
    private final int rowHeight;

    /** Outer frame: the dialog's content, or the overlay laid over the activity. */
    private final FrameLayout rootView;
    /** Header plus wheels; its parent is {@link #rootView}, a FrameLayout. */
    private final LinearLayout contentContainer;
    private final LinearLayout wheelsLayout;
    private final Wheel wheel1;
    private final Wheel wheel2;
    private final Wheel wheel3;
    private Dialog dialog;

    /** Sub-lists of the linked mode, or null when the wheels are independent. */
    private List<List<T>> linkedOptions2;

    /** Called by {@link com.bigkoo.pickerview.builder.OptionsPickerBuilder#build()}. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog, int dividerColor,
                             int textColorCenter, int bgColor, int textSizeSp, float lineSpacingMultiplier) {
        this.context = context;
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        rowHeight = Math.max(1, (int) (textSizePx * 1.2f * lineSpacingMultiplier));

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(bgColor);
        contentContainer.setClickable(true);

        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(defaultHeader());
        }

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setBackgroundColor(bgColor);
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel1 = new Wheel();
        wheel2 = new Wheel();
        wheel3 = new Wheel();

        if (isDialog) {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Linked wheels: the second wheel lists options2Items.get(first wheel's selection).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linkedOptions2 = options2Items;
        wheel1.setItems(options1Items, 0);
        wheel2.setItems(linkedSubList(0), 0);
        wheel3.setItems(null, 0);
    }

    /** Independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedOptions2 = null;
        wheel1.setItems(options1Items, 0);
        wheel2.setItems(options2Items, 0);
        wheel3.setItems(options3Items, 0);
    }

    /** Reports the current selection of the three wheels to the listener. */
    public void returnData() {
        if (listener != null) {
            // The view passed here is always the content container, whereas the library passes the
            // view that triggered the confirm.
            listener.onOptionsSelect(wheel1.selected, wheel2.selected, wheel3.selected, contentContainer);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (rootView.getParent() == null) {
            Activity activity = findActivity(context);
            if (activity != null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                // Unlike the library, which attaches the overlay to the activity's decor view and
                // slides it in with an animation, this stub adds it to the android.R.id.content
                // frame with no animation. If no Activity is found in the context chain, nothing
                // is shown.
                content.addView(rootView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // Both branches hide the picker at once, where the library first plays its exit
            // animation and only then removes or dismisses.
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog the picker shows in, or null when it is not built as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content (header and wheels), a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private List<T> linkedSubList(int index) {
        if (linkedOptions2 == null) {
            return null;
        }
        if (index < 0 || index >= linkedOptions2.size() || linkedOptions2.get(index) == null) {
            return Collections.emptyList();
        }
        return linkedOptions2.get(index);
    }

    private void onWheelSelected(Wheel wheel) {
        if (wheel == wheel1 && linkedOptions2 != null) {
            wheel2.setItems(linkedSubList(wheel.selected), wheel2.selected);
        }
    }

    /** Cancel / confirm bar used when no custom layout is given. */
    private View defaultHeader() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = headerButton("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView submit = headerButton("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    private TextView headerButton(String text, int gravity) {
        TextView button = new TextView(context);
        int pad = (int) (textSizePx * 0.8f);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setGravity(gravity);
        button.setText(text);
        button.setTextColor(textColorCenter);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx * 0.9f);
        return button;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** One wheel: a list of rows, the selected one drawn in the centre colour. */
    private final class Wheel extends BaseAdapter implements AdapterView.OnItemClickListener {
        final ListView listView;
        List<?> items = Collections.emptyList();
        int selected;

        Wheel() {
            listView = new ListView(context);
            listView.setAdapter(this);
            listView.setOnItemClickListener(this);
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
            listView.setVerticalScrollBarEnabled(false);
            wheelsLayout.addView(listView, new LinearLayout.LayoutParams(0, rowHeight * VISIBLE_ROWS, 1f));
            setItems(null, 0);
        }

        /** Shows items (null hides the wheel) and selects index, kept within the list. */
        void setItems(List<?> items, int index) {
            listView.setVisibility(items == null ? View.GONE : View.VISIBLE);
            this.items = items == null ? Collections.emptyList() : items;
            selected = Math.max(0, Math.min(index, this.items.size() - 1));
            notifyDataSetChanged();
            // The list is scrolled so the selected row sits about two rows below the top. The row
            // is not snapped to the centre as in the library. For example, with selected 4, the
            // first visible row is 2.
            listView.setSelection(Math.max(0, selected - VISIBLE_ROWS / 2));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            row.setText(String.valueOf(items.get(position)));
            row.setTextColor(position == selected ? textColorCenter : OUT_TEXT_COLOR);
            return row;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected = position;
            notifyDataSetChanged();
            onWheelSelected(this);
        }
    }
}
