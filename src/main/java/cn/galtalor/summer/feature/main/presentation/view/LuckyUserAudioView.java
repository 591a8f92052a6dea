/*
 * Shows up to three voice clips of one user, each in an AudioPlayerBar inside its own FrameLayout,
 * and relays playback events from the default EventBus to the bars. setAudios fills the bars in
 * list order and hides the second and third frames when the list is shorter; the first frame is
 * never hidden here. Every MediaPlayEvent received while attached goes to all three bars,
 * including bars whose frame is hidden.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.base.presentation.model.VoiceBean;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.util.MediaPlayEvent;

import de.greenrobot.event.EventBus;

public class LuckyUserAudioView extends RelativeLayout {
    private AudioPlayerBar audio_player_1,audio_player_2,audio_player_3;
    private FrameLayout fl_audio_1,fl_audio_2,fl_audio_3;

    private UserBean beans;

    public LuckyUserAudioView(Context context) {
        this(context,null);
    }

    public LuckyUserAudioView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public LuckyUserAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cell_lucky_user_audio_view, this);
        // The bus holds this view only while it is attached to a window; it is registered on
        // attach and unregistered on detach.
        init();

    }
    private void init() {
        audio_player_1 = (AudioPlayerBar) findViewById(R.id.audio_player_1);
        audio_player_2 = (AudioPlayerBar) findViewById(R.id.audio_player_2);
        audio_player_3 = (AudioPlayerBar) findViewById(R.id.audio_player_3);

        fl_audio_1 = (FrameLayout) findViewById(R.id.fl_audio_1);
        fl_audio_2 = (FrameLayout) findViewById(R.id.fl_audio_2);
        fl_audio_3 = (FrameLayout) findViewById(R.id.fl_audio_3);

    }

    /**
     * Takes the first three entries of getVoices(), casting each one to VoiceBean for its URL and
     * to BaseAudioListItem for the item handed to the bar; every bar gets the same avatar. Two
     * voices, for example, fill bars 1 and 2, show frame 2 and hide frame 3, and a fourth voice
     * onward is ignored. A null or empty list returns without touching bars or frame visibility,
     * so content from an earlier call stays.
     */
    public void setAudios(UserBean beans) {
        this.beans = beans;
        if(beans.getVoices()!=null&& beans.getVoices().size()>0){
            audio_player_1.setAudioUrl(((VoiceBean) beans.getVoices().get(0)).getUrl(), beans.getAvatar(), (BaseAudioListItem) beans.getVoices().get(0));
            int size = beans.getVoices().size();
            // Both optional frames are hidden before being reopened, so a reused view given fewer
            // clips does not keep showing the earlier ones.
            fl_audio_2.setVisibility(GONE);
            fl_audio_3.setVisibility(GONE);
            if(size>1){
                fl_audio_2.setVisibility(VISIBLE);
                audio_player_2.setAudioUrl(((VoiceBean) beans.getVoices().get(1)).getUrl(), beans.getAvatar(), (BaseAudioListItem) beans.getVoices().get(1));
            }
            if(size>2){
                fl_audio_3.setVisibility(VISIBLE);
                audio_player_3.setAudioUrl(((VoiceBean) beans.getVoices().get(2)).getUrl(), beans.getAvatar(), (BaseAudioListItem) beans.getVoices().get(2));
            }
        }
    }

    /**
     * EventBus calls this by its name on the main thread while the view is registered; each bar
     * receives the same event object.
     */
    public void onEventMainThread(MediaPlayEvent event){
        audio_player_1.notifyState(event);
        audio_player_2.notifyState(event);
        audio_player_3.notifyState(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Lets an owner drop the bus registration directly instead of waiting for the view to detach.
     */
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }

}
