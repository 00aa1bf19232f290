/*
 * Builds the evaluation form from the activity's extras and, when editable, sends the score, the
 * checked label values and the comment through EvaluatePresenter. onCreateView gathers labels into
 * the labels field in good-then-bad order and shows their names in a list whose positions match
 * that field; on submit, checked positions are mapped back to label values. evaluateSuccess,
 * called by the presenter once the server accepts, returns RESULT_OK to the caller and closes the
 * activity.
 */
package com.ralrezo.driverapp.client.waybill.invaluate;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarriageBean;
import com.ralrezo.driverapp.bean.LabelsBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation form: a score, the good and bad labels cached by the splash, and a comment. Type 1
 * shows the form read-only; type 2 posts it.
 */
public class EvaluateFragment extends BaseFragment<EvaluatePresenter> implements EvaluateContract.View {

    /**
     * Position i in list_labels shows labels.get(i); the submit handler relies on that match to
     * turn checked rows into values.
     */
    private final List<LabelsBean> labels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        Bundle bundle = getActivity().getIntent().getExtras();
        // Only type 1 gives the read-only form; every other value, not just 2, gives the editable
        // one.
        boolean readOnly = bundle.getInt("type") == 1;
        // NormalViewHolder passes a NewWaybillListBean, EWaybillInfoFragment a CarriageBean.
        Serializable bean = bundle.getSerializable("waybillBean");
        // Any bean that is not a CarriageBean is cast to NewWaybillListBean, so the extra must
        // hold one of those two types.
        int waybillId = bean instanceof CarriageBean ? ((CarriageBean) bean).getWaybillId() : ((NewWaybillListBean) bean).getWaybillId();

        RatingBar rating_score = (RatingBar) view.findViewById(R.id.rating_score);
        ListView list_labels = (ListView) view.findViewById(R.id.list_labels);
        EditText edit_content = (EditText) view.findViewById(R.id.edit_content);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);

        // Good labels are added before bad ones, so the good ones head the list.
        addLabels("goodLabels");
        addLabels("badLabels");
        List<String> names = new ArrayList<>();
        for (LabelsBean label : labels) {
            names.add(label.getName());
        }
        // The multiple-choice row layout draws a checkbox beside each name; names is built in the
        // same order as labels.
        list_labels.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));

        // Read-only: nothing on the beans holds a given evaluation, so the form shows empty and
        // its labels cannot be checked.
        if (readOnly) {
            // setIsIndicator makes the bar display-only, so the user cannot change the zero
            // rating.
            rating_score.setRating(0);
            rating_score.setIsIndicator(true);
            edit_content.setEnabled(false);
            btn_sure.setVisibility(View.GONE);
            return view;
        }
        // Rows can be checked only in this mode, which the read-only branch never sets.
        list_labels.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        btn_sure.setOnClickListener(v -> {
            List<String> values = new ArrayList<>();
            // getCheckedItemPositions maps positions to checked state, and get returns false for
            // positions never checked. Example: with five labels and rows 0 and 3 checked, values
            // holds the values of labels 0 and 3.
            SparseBooleanArray checked = list_labels.getCheckedItemPositions();
            for (int i = 0; i < labels.size(); i++) {
                if (checked.get(i)) {
                    values.add(labels.get(i).getValue());
                }
            }
            showLoading("提交中...", false);
            // The RatingBar gives a float and the cast drops the fraction, so 3.5 stars are sent
            // as score 3.
            presenter.evaluate(waybillId, (int) rating_score.getRating(), values, edit_content.getText().toString());
        });
        return view;
    }

    /**
     * Adds the labels saved under key; nothing if the splash saved none.
     */
    @SuppressWarnings("unchecked")
    private void addLabels(String key) {
        // SharedPreferencesUtils.get returns a plain Object, which is cast here to a list of
        // LabelsBean without any check on its element type.
        List<LabelsBean> list = (List<LabelsBean>) SharedPreferencesUtils.get(key);
        if (list != null) {
            labels.addAll(list);
        }
    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void evaluateSuccess() {
        showToast("评价成功！");
        // RESULT_OK tells the activity that started this one for a result that the evaluation went
        // through; finish then closes the form.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
