/*
 * Lets the user type feedback and send it through the Umeng feedback SDK, and also offers a phone
 * call to the service number. In onCreate, ButterKnife.inject fills the @InjectView fields and
 * wires the @OnClick methods through the generated injector. After that, the agent's default
 * conversation and a sync listener are set up. sendFeedback adds non-empty text as a user reply
 * and syncs. The listener clears the input and shows a toast once the reply is sent, and it logs
 * any developer replies.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.utils.IMMUtil;
import com.zenlenix.client.utils.Util;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.ToastUtil;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @InjectView(R.id.center_title)
    TextView titleTV;
    @InjectView(R.id.right_title)
    TextView forwardTV;
    @InjectView(R.id.left_back_text)
    TextView backwardTV;
    @InjectView(R.id.feedback_input_et)
    EditText inputEdit;
    @InjectView(R.id.feedback_input_submit_btn)
    Button sendBtn;

    FeedbackAgent feedbackAgent;
    Conversation conversation;
    /**
     * Created once in onCreate and reused for every sync, so each send reports back to the same
     * activity.
     */
    UmengSysListener sysListener;

    private void initTitleBar() {
        forwardTV.setVisibility(View.GONE);
        titleTV.setText("意见反馈");
    }

    @OnClick(R.id.left_back_area) public void backward() {finish();}

    @OnClick(R.id.feedback_input_layout) public void hideIMM() {IMMUtil.hideSoftInput(this);}

    @OnClick(R.id.feedback_input_service_txt) public void callService() {
        // The number comes from the default_contact_phone string resource.
        Util.dialPhone(this, getResources().getString(R.string.default_contact_phone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // This must run after setContentView so the views exist, and before initTitleBar, which
        // uses forwardTV and titleTV.
        ButterKnife.inject(this);
        initTitleBar();
        feedbackAgent = new FeedbackAgent(this);
        conversation = feedbackAgent.getDefaultConversation();
        sysListener = new UmengSysListener(this);
        inputEdit.setHintTextColor(getResources().getColor(R.color.text_gray_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.feedback_input_submit_btn) public void sendFeedback() {
        // Only zero-length input is skipped; text made only of spaces is still sent.
        if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
            conversation.addUserReply(inputEdit.getText().toString());
            conversation.sync(sysListener);
        }
    }

    static class UmengSysListener implements SyncListener {
        final FeedBackActivity activity;

        UmengSysListener(FeedBackActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onSendUserReply(List<Reply> list) {
            // The field is cleared only when the SDK reports the reply as sent, so a failed sync
            // leaves the text in place.
            activity.inputEdit.setText("");
            ToastUtil.showShort(activity.context, "提交成功");
        }

        @Override
        public void onReceiveDevReply(List<Reply> list) {
            // Developer replies only go to the log; nothing is shown on screen.
            if (list != null) {
                LogUtil.logError("Feedback", list.toString());
            }
        }
    }
}
