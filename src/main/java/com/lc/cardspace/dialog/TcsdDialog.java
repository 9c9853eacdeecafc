/*
 * Shows a bottom-anchored dialog that at once opens a two-level options picker of day labels and
 * time slots. The constructor fills the option lists first, then initCustomOptionPicker builds the
 * picker over a custom layout, hands it the lists and shows it. The cancel text inside that layout
 * closes only the picker.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.cardspace.R;

import java.util.ArrayList;
import java.util.List;

public class TcsdDialog extends BaseDialog{

    /**
     * Assigned by build in initCustomOptionPicker; the cancel listener reads it only when tapped,
     * by which time it is set.
     */
    private OptionsPickerView pvCustomOptions;
    private List<String> list = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    /**
     * Second-level options: entry i holds the time slots offered when day i of list is selected.
     */
    private List<List<String>> list2 = new ArrayList<>();


    public TcsdDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tcsd_time);
        ButterKnife.bind(TcsdDialog.this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
        // Replaces the CENTER gravity set two lines above, so the window ends up at the bottom of
        // the screen.
        getWindow().setGravity(Gravity.BOTTOM);

        // Each of the sixteen rounds adds one day label to list and appends the same list3 object
        // to list2, so all days share one slot list; because every add finishes before setPicker,
        // each day ends up offering sixteen identical slots.
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二");
        list2.add(list3);
        list3.add("16:30-17:00");

        // Has to run after the lists are filled, since setPicker is handed these lists as they
        // stand at that moment.
        initCustomOptionPicker();//条件选择器自定义页面


    }
    private void initCustomOptionPicker() {

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })

                .setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The cancel view is looked up in v, the picker's own inflated layout, not
                        // in this dialog's content view.
                        TextView tv_RemoveCar = (TextView) v.findViewById(R.id.dialog_tv_cancle);
                        tv_RemoveCar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the picker dialog, not the enclosing TcsdDialog.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        // With two lists the picker shows two linked columns; selecting day i shows list2.get(i)
        // in the second column.
        pvCustomOptions.setPicker(list, list2);
        pvCustomOptions.show();
    }


}
