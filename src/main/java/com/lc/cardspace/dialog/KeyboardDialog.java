/*
 * Bottom-anchored payment dialog that shows the amount due, collects a six-digit PIN from its own
 * number pad, and links to the screens that set, change or recover the pay password. setView fills
 * two parallel twelve-entry lists that back the grid adapter. Each digit tap writes into the next
 * of six boxes, tracked by currentIndex. A text watcher on the sixth box fires once that box gets
 * its digit, joins all six and passes the string to the OnPasswordInputFinish listener; if
 * pay_pass is "0", it clears the boxes instead. The cancel button, onCancel and onDismiss call
 * that listener without a null check, so setOnFinishInput has to run before the dialog can close.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ChangePayPswActivity;
import com.lc.cardspace.activity.ForgetPayPswActivity;
import com.lc.cardspace.activity.SetPayPswActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyboardDialog extends BaseDialog implements View.OnClickListener,DialogInterface.OnCancelListener,DialogInterface.OnDismissListener {
    /**
     * Key labels for the twelve grid cells, each a map with a "name" entry: "1" to "9" at
     * positions 0 to 8, an empty label at 9, "0" at 10 and an empty backspace cell at 11.
     */
    private ArrayList<Map<String, String>> valueList;
    /**
     * Letter captions parallel to valueList under the key "word": entries 0 to 7 hold ABC through
     * WXYZ and the rest are empty maps. The adapter reads this list one position back.
     */
    private ArrayList<Map<String, String>> valueList1;

    private GridView gridView;
    private TextView[] tvList;

    private String strPassword;
    public OnPasswordInputFinish onPasswordInputFinish;
    /**
     * Ranges from -1 (nothing typed) to 5 (all six boxes filled) and is the index of the last
     * filled box, so the next digit goes to currentIndex + 1.
     */
    private int currentIndex = -1;      //用于记录当前输入密码格位置
    /**
     * The value "0" means no password is set. It picks the link label, blocks handing over a
     * finished PIN and changes where the two password links lead.
     */
    private String pay_pass="0";            //是否设置支付密码
    private TextView tvContext;
    public String type;
    public String price;
    public String integral;
    public String payType;


    /**
     * Only stores the arguments, and views are looked up in onCreate. onCreate calls equals on
     * payType, price, integral and pay_pass, so these must be non-null by then.
     */
    public KeyboardDialog(Context context,String pay_pass,String type,String price,String integral,String payType) {
        super(context);
        this.pay_pass=pay_pass;
        this.type=type;
        this.price=price;
        this.integral=integral;
        this.payType=payType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        findViewById(R.id.keyboard_cancel).setOnClickListener(this);
        final TextView tv_price=findViewById(R.id.tv_price);
        final TextView tv_integral=findViewById(R.id.tv_integral);
        final TextView tv_add=findViewById(R.id.tv_add);
        final TextView tv_total=findViewById(R.id.tv_total);
        final LinearLayout tv_bg=findViewById(R.id.tv_bg);
        // payType "9" hides the whole amount row. Otherwise a price of "0" shows points only, an
        // integral of "0" shows only the ¥ total, and any other pair shows both, joined by tv_add;
        // e.g. price "12" with integral "50" shows ¥12 and 50积分. These are string comparisons, so
        // "0.00" counts as nonzero.
        if(payType.equals("9")){
            tv_bg.setVisibility(View.GONE);
        }else{
            tv_bg.setVisibility(View.VISIBLE);
            if(price.equals("0")){
                tv_integral.setText(integral+"积分");
                tv_integral.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.GONE);
                tv_total.setVisibility(View.GONE);
            }else{
                if(integral.equals("0")){
                    tv_total.setText("¥"+price);
                    tv_integral.setVisibility(View.GONE);
                    tv_add.setVisibility(View.GONE);
                    tv_total.setVisibility(View.VISIBLE);
                }else{
                    tv_total.setText("¥"+price);
                    tv_integral.setText(integral+"积分");
                    tv_integral.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.VISIBLE);
                    tv_total.setVisibility(View.VISIBLE);
                }
            }
        }
        tvContext=(TextView)findViewById(R.id.keyword_changepsw);
        tvContext.setOnClickListener(this);
        // The label is picked once here; a later setPat_passType call changes what the links do
        // but not this text.
        tvContext.setText(pay_pass.equals("0")?"设置密码":"修改密码");
        findViewById(R.id.keyword_forgetpsw).setOnClickListener(this);
        valueList = new ArrayList<>();
        valueList1 = new ArrayList<>();
        tvList = new TextView[6];
        tvList[0] = findViewById(R.id.tv_pass1);
        tvList[1] = findViewById(R.id.tv_pass2);
        tvList[2] = findViewById(R.id.tv_pass3);
        tvList[3] = findViewById(R.id.tv_pass4);
        tvList[4] = findViewById(R.id.tv_pass5);
        tvList[5] = findViewById(R.id.tv_pass6);
        gridView = findViewById(R.id.gv_keybord);

        // Has to run after gridView is looked up, because it attaches the adapter and the tap
        // handler to it.
        setView();
        // Only the sixth box is watched. It gets text only when the sixth digit is typed, so a
        // length of 1 marks a complete PIN, while clearing it by backspace or clearPassWord gives
        // length 0 and is ignored.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    // Rebuilds the PIN from the six boxes in order, e.g. taps 1, 2, 3, 4, 5, 6
                    // give "123456".
                    strPassword="";
                    for (int j = 0; j < 6; j++) {
                        strPassword=strPassword+tvList[j].getText().toString().trim();
                    }
                    // With no listener set, the finished PIN is only kept in strPassword for
                    // getStrPassword.
                    if (onPasswordInputFinish != null) {
                        if(pay_pass.equals("0")){
                            ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                            // Resetting also empties the sixth box, which re-enters this watcher
                            // with length 0 and does nothing.
                            clearPassWord();
                        }else{
                            onPasswordInputFinish.inputFinish(strPassword);
                        }
                    }
                }
            }
        });
        this.setOnDismissListener(this);
        this.setOnCancelListener(this);
    }

    /**
     * Updates the flag read by the watcher and by onClick; the link label chosen in onCreate stays
     * as it was.
     */
    public void setPat_passType(String pat_passType) {
        this.pay_pass = pat_passType;
    }

    @Override
    public void onClick(View view) {
        // Each branch closes the dialog, which also fires onDismiss and so the listener's dismiss
        // callback; the cancel button reports cancel to the listener first.
        switch (view.getId()){
            case R.id.keyboard_cancel:
                onPasswordInputFinish.cancel();
                dismiss();
                break;
            case R.id.keyword_changepsw:
                if(pay_pass.equals("0")){
                    getContext().startActivity(new Intent(getContext(), SetPayPswActivity.class).putExtra("status",0));
                }else{
                    getContext().startActivity(new Intent(getContext(), ChangePayPswActivity.class));
                }
                dismiss();
                break;
            case R.id.keyword_forgetpsw:
                if(pay_pass.equals("0")){
                    ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                }else{
                    getContext().startActivity(new Intent(getContext(), ForgetPayPswActivity.class));
                }
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Draws each grid cell from valueList and reuses cell views through a ViewHolder kept as the
     * view tag, so only newly inflated cells pass through the screen-scale helper.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_gride, null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
                holder = new ViewHolder();
                holder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
                holder.btnWord = (TextView) convertView.findViewById(R.id.btn_words);
                holder.rlBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.rlIv = (RelativeLayout) convertView.findViewById(R.id.rl_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.btnKey.setText(valueList.get(position).get("name"));
            // Captions are read one position back, so key "2" at position 1 shows ABC and key "9"
            // at position 8 shows WXYZ. At position 0 the lookup of index -1 throws and is caught,
            // so key "1" gets no caption, and cells whose map has no "word" get null text. The
            // icon layer is hidden here for every cell.
            try {
                if (position >= 0) {
                    holder.rlIv.setVisibility(View.GONE);
                    holder.btnWord.setText(valueList1.get(position-1).get("word"));
                }
            } catch (Exception e) {

            }
            // The blank cell left of "0" gets the selector_key_del background, is disabled and
            // takes the rl_bg colour.
            if(position==9){          //空格行
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
                holder.btnKey.setEnabled(false);
                holder.rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.rl_bg));
            }
            if(position==10){
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setGravity(Gravity.CENTER);
            }
            // Only the backspace cell, whose label is empty, shows the icon layer.
            if (position == 11) {      //退格键
                holder.rlIv.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    };

    /**
     * Loops i from 1 to 12 for positions 0 to 11: i 10 and 12 get empty labels and i 11 gets "0",
     * which puts zero between the blank cell and backspace.
     */
    private void setView() {
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            if (i < 10) {
                if (i==1){
                    map1.put("word", "ABC");
                }else if (i==2){
                    map1.put("word", "DEF");
                }else if (i==3){
                    map1.put("word", "GHI");
                }else if (i==4){
                    map1.put("word", "JKL");
                }else if (i==5){
                    map1.put("word", "MNO");
                }else if (i==6){
                    map1.put("word", "PQRS");
                }else if (i==7){
                    map1.put("word", "TUV");
                }else if (i==8){
                    map1.put("word", "WXYZ");
                }
                map.put("name", String.valueOf(i));
            }else if(i==10){            //空格行
                map.put("name", "");
            }else if(i==12){        //退格
                map.put("name", "");
            }else if(i==11){      //0
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
            valueList1.add(map1);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Digit cells are positions 0 to 8 and 10, and position 9 is ignored. The bound
                // check keeps at most six digits: once currentIndex is 5, further taps do nothing.
                if (position < 11 && position != 9) {
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                }else if(position == 11){      //退格键
                    // Clears the box at currentIndex, then steps back; e.g. index 2 clears the
                    // third box and leaves 1, and at -1 nothing is cleared.
                    if ((currentIndex - 1) >= -1) {
                        tvList[currentIndex--].setText("");
                    }
                }
            }
        });
    }

    public final class ViewHolder {
        public TextView btnKey;
        public TextView btnWord;
        public RelativeLayout rlBg;
        public RelativeLayout rlIv;
    }

    /**
     * Callbacks to the host: inputFinish gets the six-digit string, and cancel and dismiss mirror
     * the dialog's own events.
     */
    public interface OnPasswordInputFinish {
        void inputFinish(String number);
        void cancel();
        void dismiss();
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
        return this;
    }

    /**
     * Holds the last joined PIN, or null if six digits were never entered.
     */
    public String getStrPassword() {
        return strPassword;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        onPasswordInputFinish.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        onPasswordInputFinish.dismiss();
    }


    /**
     * Empties every box and resets currentIndex, so the next digit lands in the first box again.
     */
    public void clearPassWord() {
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        currentIndex = -1;
    }
}
