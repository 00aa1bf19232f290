/*
 * Shows a registration form where a driver picks a goods name, sender, receiver, licence plate,
 * transport type, weighing method, axle count and, for one transport type, a contract number, then
 * submits it through PanRegiserPresenter. Selection state lives only in the selected flag of each
 * RelativeLayout tile. setLabeChecked1 switches the transport type and resets the fields that
 * depend on it, while setLabeChecked and setCheZhouChecked1 each select one weighing-method or
 * axle tile. Picker activities report back through onActivityResult keyed by the CHOOSE_ request
 * codes, and the plate comes from a LicensePlateUtils popup. The confirm button validates the form
 * and shows a YudengjiconfirmDialog; only the dialog's ensure button calls upload, which maps the
 * selected tiles to integer codes for presenter.register, and sucessfull(true) then leaves the
 * screen.
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.AgreementBean;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber.ChooseAgreementNumberActivity;
import com.ralrezo.driverapp.client.personal.panRegister.chooseComName.ChooseComActivity;
import com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName.ChooseGoodsNameActivity;
import com.ralrezo.driverapp.util.LicensePlateUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.YudengjiconfirmDialog;

/**
 * The type argument ties this view to the PanRegiserPresenter built in createPresenter; every tap
 * on the form is handled in this class's onClick.
 */
public class PanRegisterFragment extends BaseFragment<PanRegiserPresenter> implements PanRegisterContract.View, View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the four pickers apart by
     * these values, so each one must stay distinct.
     */
    private static final int CHOOSE_GOODS_NAME = 1;
    private static final int CHOOSE_SEND_COM_NAME = 2;
    private static final int CHOOSE_RECEPT_COM_NAME = 3;
    private static final int CHOOSE_AGREEMENT_NUMBER = 4;
    /**
     * Only declared here and passed unchanged to each LicensePlateUtils created for a plate pick.
     */
    PopupWindow popupWindow;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_car_number)
    TextView text_car_number;
    @BindView(R.id.text_send_com)
    TextView text_send_com;
    @BindView(R.id.text_receipt_com)
    TextView text_receipt_com;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    /**
     * Transport-type tiles 11 to 16. Every setLabeChecked1 call in this class passes exactly one
     * true, so one tile is selected. upload maps them to way_type codes 1, 2, 4, 5, 6 and 7.
     */
    @BindView(R.id.rl_item11)
    RelativeLayout rl_item11;
    @BindView(R.id.rl_item12)
    RelativeLayout rl_item12;
    @BindView(R.id.rl_item13)
    RelativeLayout rl_item13;
    @BindView(R.id.rl_item14)
    RelativeLayout rl_item14;
    @BindView(R.id.rl_item15)
    RelativeLayout rl_item15;
    @BindView(R.id.rl_item16)
    RelativeLayout rl_item16;

    @BindView(R.id.text_label11)
    TextView text_label11;
    @BindView(R.id.text_label12)
    TextView text_label12;
    @BindView(R.id.text_label13)
    TextView text_label13;
    @BindView(R.id.text_label14)
    TextView text_label14;
    @BindView(R.id.text_label15)
    TextView text_label15;
    @BindView(R.id.text_label16)
    TextView text_label16;


    /**
     * Weighing-method tiles 1 to 3. Their label text is rewritten for each transport type, and
     * upload reads that label text, not the tile position, to pick the method code.
     */
    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;
    @BindView(R.id.text_label1)
    TextView text_label1;
    @BindView(R.id.rl_item2)
    RelativeLayout rl_item2;
    @BindView(R.id.text_label2)
    TextView text_label2;
    @BindView(R.id.rl_item3)
    RelativeLayout rl_item3;
    @BindView(R.id.text_label3)
    TextView text_label3;
    @BindView(R.id.dit_remark)
    EditText dit_remark;

    /**
     * Blocks switched by transport type 16: the weighing block is hidden while the contract and
     * axle blocks are shown.
     */
    @BindView(R.id.ll_jiliang_item)
    LinearLayout ll_jiliang_item;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.ll_chezhou)
    LinearLayout ll_chezhou;

    /**
     * Axle-count tiles; upload maps 12_zhou through 16_zhou to axle codes 2 through 6.
     */
    @BindView(R.id.rl_item12_zhou)
    RelativeLayout rl_item12_zhou;
    @BindView(R.id.rl_item13_zhou)
    RelativeLayout rl_item13_zhou;
    @BindView(R.id.rl_item14_zhou)
    RelativeLayout rl_item14_zhou;
    @BindView(R.id.rl_item15_zhou)
    RelativeLayout rl_item15_zhou;
    @BindView(R.id.rl_item16_zhou)
    RelativeLayout rl_item16_zhou;

    @BindView(R.id.text_label12_zhou)
    TextView text_label12_zhou;
    @BindView(R.id.text_label13_zhou)
    TextView text_label13_zhou;
    @BindView(R.id.text_label14_zhou)
    TextView text_label14_zhou;
    @BindView(R.id.text_label15_zhou)
    TextView text_label15_zhou;
    @BindView(R.id.text_label16_zhou)
    TextView text_label16_zhou;

    @BindView(R.id.text_agreement)
    TextView text_agreement;
    /**
     * Default text colour of the goods field, read once in onCreateView and reapplied to the
     * fields filled from a chosen contract.
     */
    private int currentTextColor;
    /**
     * Code returned by the goods picker; it stays null until a goods name is chosen and is sent as
     * the first register argument.
     */
    private String orG_CODE = null;
    /**
     * Flag returned by the goods picker; when true, the third weighing tile can be shown for
     * transport types 14 and 15.
     */
    private boolean isOutOfSkin = false;
    /**
     * Set true only when transport type 16 is chosen, and reset to false at the start of every
     * setLabeChecked1 call.
     */
    private boolean isOldGoods = false;


    /**
     * Factory with no arguments; all of the form's state is set up later in onCreateView.
     */
    public static PanRegisterFragment getInstance() {
        return new PanRegisterFragment();
    }

    /**
     * Exposes the host activity through the PanRegisterContract.View contract; getActivity returns
     * null while the fragment is not attached.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public PanRegiserPresenter createPresenter() {
        return new PanRegiserPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pan_register, container, false);
        // Must run before any view field is touched, because every field used below stays null
        // until this binds it.
        ButterKnife.bind(this, view);
        rl_item1.setSelected(true);
        text_label1.setTextColor(getContext().getResources().getColor(R.color.white));


        rl_item11.setSelected(true);
        text_label11.setTextColor(getContext().getResources().getColor(R.color.white));

        // The default axle tile is set only here; setLabeChecked1 never changes the axle
        // selection.
        rl_item12_zhou.setSelected(true);
        text_label12_zhou.setTextColor(getContext().getResources().getColor(R.color.white));


        // Captured before any picker result changes colours, so it holds the layout's original
        // colour.
        currentTextColor = text_goods_name.getCurrentTextColor();

        // Listeners are attached before the default selection below; those selection calls also
        // clear the sender and receiver text.
        setListener();

        // Selects transport type 11, which already selects weighing tile 1 inside setLabeChecked1;
        // the next call repeats that same choice.
        setLabeChecked1(true, false, false, false, false, false);
        setLabeChecked(true, false, false);
        return view;
    }

    /**
     * Routes every tappable tile and field to onClick; the remark field gets a length-limiting
     * watcher instead.
     */
    private void setListener() {
        text_goods_name.setOnClickListener(this);
        text_car_number.setOnClickListener(this);
        text_send_com.setOnClickListener(this);
        text_agreement.setOnClickListener(this);

        text_receipt_com.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        rl_item1.setOnClickListener(this);
        rl_item2.setOnClickListener(this);
        rl_item3.setOnClickListener(this);
        rl_item11.setOnClickListener(this);
        rl_item12.setOnClickListener(this);
        rl_item13.setOnClickListener(this);
        rl_item14.setOnClickListener(this);
        rl_item15.setOnClickListener(this);
        rl_item16.setOnClickListener(this);

        rl_item12_zhou.setOnClickListener(this);
        rl_item13_zhou.setOnClickListener(this);
        rl_item14_zhou.setOnClickListener(this);
        rl_item15_zhou.setOnClickListener(this);
        rl_item16_zhou.setOnClickListener(this);

        dit_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // limit the remark to 15 characters
                if (charSequence.length() > 15) {
                    // The setText call runs this watcher again with the 15-character text, which
                    // fails the length check, so the trimming does not loop; for example, a pasted
                    // 20-character remark keeps its first 15 characters.
                    charSequence = charSequence.subSequence(0, 15);
                    dit_remark.setText(charSequence);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Selects one weighing-method tile and colours its label white and the others black; every
     * caller passes exactly one true. It changes only selection and colour, never visibility or
     * label text.
     */
    public void setLabeChecked(boolean b, boolean b2, boolean b3) {
        rl_item1.setSelected(b);
        rl_item2.setSelected(b2);
        rl_item3.setSelected(b3);
        if (b) {
            text_label1.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label1.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b2) {
            text_label2.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label2.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b3) {
            text_label3.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label3.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    /**
     * Switches the transport type. It first resets the form to the defaults used by types 11 to
     * 15: goods hint set, all three fields enabled, weighing block shown, contract and axle blocks
     * hidden. It then applies the tile selection and runs the branch for whichever flag is true.
     * Each branch selects weighing tile 1, relabels the tiles, sets the sender and receiver hints
     * and clears their text. The hints matter beyond display, because onClick passes canInput=true
     * to ChooseComActivity only when a field's hint equals the search-or-input text.
     */
    public void setLabeChecked1(boolean b, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6) {
        text_goods_name.setHint("按物资名称搜索或者直接输入");
        text_send_com.setEnabled(true);
        text_receipt_com.setEnabled(true);
        text_goods_name.setEnabled(true);
        ll_jiliang_item.setVisibility(View.VISIBLE);
        ll_agreement.setVisibility(View.GONE);
        ll_chezhou.setVisibility(View.GONE);
        isOldGoods = false;
        // Selection is applied before the branches, so the isSelected checks inside them see the
        // new state.
        rl_item11.setSelected(b);
        rl_item12.setSelected(b2);
        rl_item13.setSelected(b3);
        rl_item14.setSelected(b4);
        rl_item15.setSelected(b5);
        rl_item16.setSelected(b6);
        if (b) {
            text_label11.setTextColor(getContext().getResources().getColor(R.color.white));
            setLabeChecked(true, false, false);
            // Types 11 and 12 offer only one weighing method; tiles 2 and 3 are made INVISIBLE,
            // which keeps their space in the layout.
            text_label1.setText("先重后空");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.INVISIBLE);
            rl_item3.setVisibility(View.INVISIBLE);
            text_send_com.setHint("按单位名称/编码搜索或直接输入");
            text_receipt_com.setHint("按单位名称/编码搜索");
            text_send_com.setText("");
            text_receipt_com.setText("");
        } else {
            text_label11.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b2) {
            text_label12.setTextColor(getContext().getResources().getColor(R.color.white));
            setLabeChecked(true, false, false);
            text_label1.setText("先重后空");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.INVISIBLE);
            rl_item3.setVisibility(View.INVISIBLE);
            text_send_com.setHint("按单位名称/编码搜索或直接输入");
            text_receipt_com.setHint("按单位名称/编码搜索");
            text_send_com.setText("");
            text_receipt_com.setText("");
        } else {
            text_label12.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b3) {
            text_label13.setTextColor(getContext().getResources().getColor(R.color.white));
            // Type 13 reverses the input rule: the sender can only be searched, while the receiver
            // may also be typed. Tile 1 also gets the other weighing label.
            text_send_com.setHint("按单位名称/编码搜索");
            text_receipt_com.setHint("按单位名称/编码搜索或直接输入");
            setLabeChecked(true, false, false);
            text_label1.setText("先空后重");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.INVISIBLE);
            rl_item3.setVisibility(View.INVISIBLE);
            text_send_com.setText("");
            text_receipt_com.setText("");
        } else {
            text_label13.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        // Types 14 and 15 offer the first two methods, and the third only when the chosen goods
        // set isOutOfSkin.
        if (b4) {
            text_label14.setTextColor(getContext().getResources().getColor(R.color.white));
            setLabeChecked(true, false, false);
            text_label1.setText("先重后空");
            text_label2.setText("先空后重");
            text_label3.setText("标证除皮");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.VISIBLE);
            if (isOutOfSkin) {
                // Always true at this point, because rl_item14 was selected from b4 above.
                if (rl_item14.isSelected()) {
                    text_label3.setText("标证除皮");
                    rl_item3.setVisibility(View.VISIBLE);
                }
            } else {
                rl_item3.setVisibility(View.INVISIBLE);
            }
            // Neither company field gets the search-or-input hint, so both pickers open with
            // canInput false.
            text_send_com.setHint("按单位名称/编码搜索");
            text_receipt_com.setHint("按单位名称/编码搜索");
            text_send_com.setText("");
            text_receipt_com.setText("");
        } else {
            text_label14.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b5) {
            text_label15.setTextColor(getContext().getResources().getColor(R.color.white));
            setLabeChecked(true, false, false);
            text_label1.setText("先重后空");
            text_label2.setText("先空后重");
            text_label3.setText("标证除皮");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.VISIBLE);
            if (isOutOfSkin) {
                if (rl_item15.isSelected()) {
                    text_label3.setText("标证除皮");
                    rl_item3.setVisibility(View.VISIBLE);
                }
            } else {
                rl_item3.setVisibility(View.INVISIBLE);
            }
            // Unlike type 14, type 15 lets both sender and receiver be typed.
            text_send_com.setHint("按单位名称/编码搜索或直接输入");
            text_receipt_com.setHint("按单位名称/编码搜索或直接输入");
            text_send_com.setText("");
            text_receipt_com.setText("");

        } else {
            text_label15.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        // Type 16 takes goods, sender and receiver from a contract. The three fields are cleared,
        // stripped of hints and disabled, the weighing block is hidden, and the contract and axle
        // blocks are shown; onActivityResult later refills the fields from the chosen contract.
        if (b6) {
            text_label16.setTextColor(getContext().getResources().getColor(R.color.white));
            setLabeChecked(true, false, false);
            text_label1.setText("先重后空");
            text_label2.setText("先空后重");
            text_label3.setText("标证除皮");
            rl_item1.setVisibility(View.VISIBLE);
            rl_item2.setVisibility(View.VISIBLE);
            if (isOutOfSkin) {
                if (rl_item14.isSelected()) {
                    text_label3.setText("标证除皮");
                    rl_item3.setVisibility(View.VISIBLE);
                }
            } else {
                rl_item3.setVisibility(View.INVISIBLE);
            }
            text_send_com.setHint("");
            text_send_com.setEnabled(false);
            text_receipt_com.setHint("");
            text_receipt_com.setEnabled(false);
            text_send_com.setText("");
            text_receipt_com.setText("");
            text_goods_name.setHint("");
            text_goods_name.setText("");
            text_goods_name.setEnabled(false);
            // INVISIBLE keeps the weighing block's space while it is hidden; the reset at the top
            // of this method shows it again for the other types.
            ll_jiliang_item.setVisibility(View.INVISIBLE);
            ll_agreement.setVisibility(View.VISIBLE);
            ll_chezhou.setVisibility(View.VISIBLE);
            isOldGoods = true;

        } else {
            text_label16.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }


    @Override
    public void onClick(View v) {

        Intent intent;
        // A fresh bundle is created for every click, and only the two company cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_sure:
                String sendCom = text_send_com.getText().toString();
                // Checks run in field order and stop at the first failure with its own toast:
                // sender, receiver, goods, plate, and then the contract number only under type 16.
                if (!StringUtils.checkStringNull(sendCom)) {
                    showToast("请输入或选择发货单位");
                    return;
                } else if (!StringUtils.checkStringNull(text_receipt_com.getText().toString())) {
                    showToast("请输入或选择收货货单位");
                    return;
                } else if (!StringUtils.checkStringNull(text_goods_name.getText().toString())) {
                    showToast("请输入或选择物资名称");
                    return;
                } else if (!StringUtils.checkStringNull(text_car_number.getText().toString())) {
                    showToast("请选择车牌号码");
                    return;
                } else if (rl_item16.isSelected()) {
                    if (!StringUtils.checkStringNull(text_agreement.getText().toString())) {
                        showToast("请选择合同号");
                        return;
                    }
                }
                // Label text of the selected weighing tile, used only for the dialog. With one
                // tile selected the later checks do not overwrite it; with none selected it stays
                // empty.
                String jiliangStr = "";
                if (rl_item1.isSelected()) {
                    jiliangStr = text_label1.getText().toString();
                }
                if (rl_item2.isSelected()) {
                    jiliangStr = text_label2.getText().toString();
                }
                if (rl_item3.isSelected()) {
                    jiliangStr = text_label3.getText().toString();
                }

                // Same for the axle label; it stays empty when no axle tile is selected.
                String jiliangChezhou = "";

                if (rl_item12_zhou.isSelected()) {
                    jiliangChezhou = text_label12_zhou.getText().toString();
                }
                if (rl_item13_zhou.isSelected()) {
                    jiliangChezhou = text_label13_zhou.getText().toString();
                }
                if (rl_item14_zhou.isSelected()) {
                    jiliangChezhou = text_label14_zhou.getText().toString();
                }
                if (rl_item15_zhou.isSelected()) {
                    jiliangChezhou = text_label15_zhou.getText().toString();
                }
                if (rl_item16_zhou.isSelected()) {
                    jiliangChezhou = text_label16_zhou.getText().toString();
                }
                YudengjiconfirmDialog.Builder builder = new YudengjiconfirmDialog.Builder(getContext());

                // setisOldGoods(true) is passed for every transport type except 16.
                if (!rl_item16.isSelected()){
                    builder.setisOldGoods(true);
                }
                // The dialog only displays these strings; upload reads the views again when
                // building the request.
                builder.setAllMessage(text_agreement.getText().toString(), text_send_com.getText().toString(), text_receipt_com.getText().toString(),
                        text_goods_name.getText().toString(), text_car_number.getText().toString(), jiliangChezhou,
                        dit_remark.getText().toString(), jiliangStr);
                builder.setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Only the ensure button submits; cancel just closes the dialog and leaves the
                // form filled.
                builder.setEnsureListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        upload();
                    }
                });

                builder.create().show();

                break;
            case R.id.text_agreement:
                // The chosen contract comes back in onActivityResult under
                // CHOOSE_AGREEMENT_NUMBER.
                startActivityForResult(new Intent(getContext(), ChooseAgreementNumberActivity.class), CHOOSE_AGREEMENT_NUMBER);
                break;
            case R.id.text_car_number:
                // A new helper is created on every tap and anchored below the receiver field. The
                // chosen plate is written straight into text_car_number through the listener, not
                // through onActivityResult.
                LicensePlateUtils licensePlateUtils = new LicensePlateUtils(getContext(), popupWindow);
                licensePlateUtils.showInParentDown(text_receipt_com);

                licensePlateUtils.setLicenseSelectedListener(new LicensePlateUtils.LicenseSelectedListener() {
                    @Override
                    public void onLicenseSelected(String license) {
                        text_car_number.setText(license);
                    }

                });
                break;
            case R.id.text_goods_name:
                startActivityForResult(new Intent(getContext(), ChooseGoodsNameActivity.class), CHOOSE_GOODS_NAME);
                break;
            case R.id.text_send_com:
                intent = new Intent(getContext(), ChooseComActivity.class);
                // type 2 marks the sender picker and type 3 marks the receiver picker. canInput is
                // true only when the field's hint equals the search-or-input text set by
                // setLabeChecked1; for example, it is false for the sender under type 13.
                bundle.putInt("type", 2);
                bundle.putBoolean("canInput", "按单位名称/编码搜索或直接输入".equals(text_send_com.getHint()));
                intent.putExtras(bundle);
                startActivityForResult(intent, CHOOSE_SEND_COM_NAME);
                break;
            case R.id.text_receipt_com:
                intent = new Intent(getContext(), ChooseComActivity.class);
                bundle.putInt("type", 3);
                bundle.putBoolean("canInput", "按单位名称/编码搜索或直接输入".equals(text_receipt_com.getHint()));
                intent.putExtras(bundle);
                startActivityForResult(intent, CHOOSE_RECEPT_COM_NAME);
                break;
            // Weighing and axle tiles change only their own group; transport tiles go through
            // setLabeChecked1, which also clears sender and receiver.
            case R.id.rl_item1:
                setLabeChecked(true, false, false);
                break;
            case R.id.rl_item2:
                setLabeChecked(false, true, false);
                break;
            case R.id.rl_item3:
                setLabeChecked(false, false, true);
                break;
            case R.id.rl_item11:
                setLabeChecked1(true, false, false, false, false, false);
                break;
            case R.id.rl_item12:
                setLabeChecked1(false, true, false, false, false, false);
                break;
            case R.id.rl_item12_zhou:
                setCheZhouChecked1(true, false, false, false, false);
                break;

            case R.id.rl_item13:
                setLabeChecked1(false, false, true, false, false, false);
                break;
            case R.id.rl_item13_zhou:
                setCheZhouChecked1(false, true, false, false, false);
                break;
            case R.id.rl_item14:
                setLabeChecked1(false, false, false, true, false, false);
                break;
            case R.id.rl_item14_zhou:
                setCheZhouChecked1(false, false, true, false, false);
                break;
            case R.id.rl_item15:
                setLabeChecked1(false, false, false, false, true, false);
                break;
            case R.id.rl_item15_zhou:
                setCheZhouChecked1(false, false, false, true, false);
                break;

            case R.id.rl_item16:
                setLabeChecked1(false, false, false, false, false, true);
                break;
            case R.id.rl_item16_zhou:
                setCheZhouChecked1(false, false, false, false, true);
                break;
        }
    }

    /**
     * Reads the form into register arguments and does nothing when presenter is null. Phone, name
     * and driver ID default to empty strings and 0 when DataModel has no driver bean, and the ID
     * comes from getDriverIdForPan rather than from the bean.
     */
    private void upload() {
        if (presenter != null) {
            String userTel = "";
            String userName = "";
            int driverId = 0;
            NewPersonCenterBean driverBean = DataModel.getInstance().getDriverBean();
            if (driverBean != null) {
                Log.i("TAG", "司机信息111" + driverBean.getPhone());
                userTel = driverBean.getPhone();
                driverId = DataModel.getInstance().getDriverIdForPan();
                userName = driverBean.getName();
            }
            // The method code is taken from the selected tile's label text, not its position. For
            // example, tile 2 under type 14 carries the 先空后重 label, which gives 2. An unmatched
            // label, or no selected tile, leaves the default of 1.
            int jiliang_fangshi = 1;
            if (rl_item1.isSelected()) {
                String jiliangStr = text_label1.getText().toString();
                switch (jiliangStr) {
                    case "先重后空":
                        jiliang_fangshi = 1;
                        break;
                    case "先空后重":
                        jiliang_fangshi = 2;
                        break;
                    case "标证除皮":
                        jiliang_fangshi = 3;
                        break;
                    case "只称重车":
                        jiliang_fangshi = 4;
                        break;
                    case "只称空车":
                        jiliang_fangshi = 5;
                        break;
                }
            }
            // Checked after tile 1, so if more than one tile were selected, the last matching tile
            // would decide the code.
            if (rl_item2.isSelected()) {
                String jiliangStr = text_label2.getText().toString();
                switch (jiliangStr) {
                    case "先重后空":
                        jiliang_fangshi = 1;
                        break;
                    case "先空后重":
                        jiliang_fangshi = 2;
                        break;
                    case "标证除皮":
                        jiliang_fangshi = 3;
                        break;
                    case "只称重车":
                        jiliang_fangshi = 4;
                        break;
                    case "只称空车":
                        jiliang_fangshi = 5;
                        break;
                }
            }
            if (rl_item3.isSelected()) {
                String jiliangStr = text_label3.getText().toString();
                switch (jiliangStr) {
                    case "先重后空":
                        jiliang_fangshi = 1;
                        break;
                    case "先空后重":
                        jiliang_fangshi = 2;
                        break;
                    case "标证除皮":
                        jiliang_fangshi = 3;
                        break;
                    case "只称重车":
                        jiliang_fangshi = 4;
                        break;
                    case "只称空车":
                        jiliang_fangshi = 5;
                        break;
                }
            }
            // The codes skip 3: tile 11 gives 1, 12 gives 2, 13 gives 4, 14 gives 5, 15 gives 6
            // and 16 gives 7. The default is 1 when no tile is selected.
            int way_type = 1;//运输方式类型
            if (rl_item11.isSelected()) {
                way_type = 1;
            }
            if (rl_item12.isSelected()) {
                way_type = 2;
            }
            if (rl_item13.isSelected()) {
                way_type = 4;
            }
            if (rl_item14.isSelected()) {
                way_type = 5;
            }
            if (rl_item15.isSelected()) {
                way_type = 6;
            }
            if (rl_item16.isSelected()) {
                way_type = 7;
            }

            // 0 means no axle tile is selected; otherwise the code is 2 to 6, matching the tile
            // number.
            int jiliang_chezhou = 0;
            if (rl_item12_zhou.isSelected()) {
                jiliang_chezhou = 2;
            }
            if (rl_item13_zhou.isSelected()) {
                jiliang_chezhou = 3;
            }
            if (rl_item14_zhou.isSelected()) {
                jiliang_chezhou = 4;
            }
            if (rl_item15_zhou.isSelected()) {
                jiliang_chezhou = 5;
            }
            if (rl_item16_zhou.isSelected()) {
                jiliang_chezhou = 6;
            }

            // The loading indicator is shown before the request is sent.
            showLoading("", true);
            // Only the goods name is trimmed; all other text is sent exactly as entered.
            String goods = text_goods_name.getText().toString().trim();

            // The receiver is passed before the sender here, the reverse of their order in the
            // dialog call.
            presenter.register(orG_CODE, goods, text_receipt_com.getText().toString(), text_send_com.getText().toString(), text_car_number.getText().toString(), userTel, driverId, userName, jiliang_fangshi, way_type, dit_remark.getText().toString(), text_agreement.getText().toString(),jiliang_chezhou);

        }
    }


    /**
     * Selects one axle tile and colours its label white and the others black; every caller passes
     * exactly one true, and changing the transport type never resets this group.
     */
    private void setCheZhouChecked1(boolean b12, boolean b13, boolean b14, boolean b15, boolean b16) {
        rl_item12_zhou.setSelected(b12);
        rl_item13_zhou.setSelected(b13);
        rl_item14_zhou.setSelected(b14);
        rl_item15_zhou.setSelected(b15);
        rl_item16_zhou.setSelected(b16);
        if (b12) {
            text_label12_zhou.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label12_zhou.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b13) {
            text_label13_zhou.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label13_zhou.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b14) {
            text_label14_zhou.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label14_zhou.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (b15) {
            text_label15_zhou.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label15_zhou.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        if (b16) {
            text_label16_zhou.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            text_label16_zhou.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "22222222222222222");
        // Cancelled results and results without data are ignored. The contract pick is handled
        // first and returns early; every other request code reads the "string" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CHOOSE_AGREEMENT_NUMBER){
                //合同号
                AgreementBean agreementBean = (AgreementBean) data.getSerializableExtra("agreementbean");
                // The contract fills goods, sender and receiver even though type 16 disabled those
                // fields, and restores their default colour.
                text_goods_name.setText(agreementBean.getProName());
                text_goods_name.setTextColor(currentTextColor);

                text_send_com.setText(agreementBean.getSender());
                text_send_com.setTextColor(currentTextColor);

                text_receipt_com.setText(agreementBean.getReceiver());
                text_receipt_com.setTextColor(currentTextColor);

                text_agreement.setText(agreementBean.getNumber());

                // loadType decides which weighing tiles show. 1 shows and selects tile 1 only, 2
                // shows and selects tile 2 only, and 3 shows both without changing the selection;
                // any other value leaves the block as it was. GONE here, unlike INVISIBLE
                // elsewhere, also removes the hidden tile's space.
                switch (agreementBean.getLoadType()) {
                    case 1:
                        ll_jiliang_item.setVisibility(View.VISIBLE);
                        rl_item1.setVisibility(View.VISIBLE);
                        rl_item2.setVisibility(View.GONE);
                        rl_item1.setSelected(true);
                        rl_item2.setSelected(false);
                        rl_item3.setSelected(false);
                        text_label1.setTextColor(getContext().getResources().getColor(R.color.white));
                        break;
                    case 2:
                        ll_jiliang_item.setVisibility(View.VISIBLE);
                        rl_item2.setVisibility(View.VISIBLE);
                        rl_item1.setVisibility(View.GONE);
                        rl_item2.setSelected(true);
                        rl_item1.setSelected(false);
                        rl_item3.setSelected(false);
                        text_label2.setTextColor(getContext().getResources().getColor(R.color.white));
                        break;

                    case 3:
                        ll_jiliang_item.setVisibility(View.VISIBLE);
                        rl_item1.setVisibility(View.VISIBLE);
                        rl_item2.setVisibility(View.VISIBLE);
                        break;
                }
               return;
            }

            // Shared by the goods picker and the two company pickers.
            String str = data.getStringExtra("string");
            Log.i("TAG", "1111111111111");
            Log.i("msg", str);
            switch (requestCode) {
                case CHOOSE_GOODS_NAME:
                    // Both values are overwritten on every goods pick, falling back to false and
                    // null when the extras are absent.
                    isOutOfSkin = data.getBooleanExtra("isOutOfSkin", false);
                    orG_CODE = data.getStringExtra("orG_CODE");
                    Log.i("TAG", "2222222222" + orG_CODE);
                    // With the flag set, tile 3 appears only under types 14 or 15. Without it,
                    // tile 3 is hidden and the selection falls back to tile 1, so it does not stay
                    // on the hidden tile.
                    if (isOutOfSkin) {
                        if (rl_item14.isSelected() || rl_item15.isSelected()) {
                            text_label3.setText("标证除皮");
                            rl_item3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_item3.setVisibility(View.INVISIBLE);
                        setLabeChecked(true, false, false);
                    }
                    text_goods_name.setText(str);
                    break;
                case CHOOSE_SEND_COM_NAME:
                    text_send_com.setText(str);
                    break;
                case CHOOSE_RECEPT_COM_NAME:
                    text_receipt_com.setText(str);
                    break;
            }

        }
    }


    /**
     * Presenter callback after register: true leaves through returnActivity from the base class,
     * and false keeps the form as it is.
     */
    @Override
    public void sucessfull(boolean b) {
        if (b) {
            returnActivity();
        }
    }
}
