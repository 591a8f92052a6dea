/*
 * Pages a list of short videos, each page a cached item view that holds a video player and a cover
 * image. One view per item is inflated when the adapter is built and stored in views at the same
 * index as its item, so every positional method reads both lists with one index. instantiateItem
 * attaches the cached view and starts loading its video. The host drives playback by position
 * through play, pause, resume and stopAll, and deleteItem keeps both lists in step before making
 * every page rebuild.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.util.ImageUtils;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class VideoTrendsPagerAdapter extends PagerAdapter {

    Context context;
    /**
     * Held by reference, not copied; item i here belongs with views index i.
     */
    List<VideoTrendsInfo> videoTrendsInfos;
    /**
     * Filled only by initViews from the constructor, so items added to the list later get no view.
     * A null or empty list leaves this empty, and the positional methods then do nothing.
     */
    List<View> views = new ArrayList<>();
    /**
     * Created lazily by getAVOptions and shared by every player.
     */
    private AVOptions options;



    public VideoTrendsPagerAdapter(Context context, List<VideoTrendsInfo> videoTrendsInfos){
        this.context = context;
        this.videoTrendsInfos = videoTrendsInfos;
        if(videoTrendsInfos!=null && videoTrendsInfos.size()>0) {
            initViews(videoTrendsInfos);
        }
    }

    /**
     * Removes the item and its view at the same index so the two lists stay aligned, and stops the
     * removed player first. For example, deleting index 1 of 3 shifts old item 2 and its view to
     * index 1.
     */
    public void deleteItem(int position){
        videoTrendsInfos.remove(position);
        PLVideoView removedVideoView = (PLVideoView) views.remove(position).findViewById(R.id.video_view);
        if(removedVideoView!=null) removedVideoView.stopPlayback();
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if(videoTrendsInfos == null){
            return 0;
        }
        return videoTrendsInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void initViews(List<VideoTrendsInfo> videos){
        for(int i=0; i<videos.size(); i++){
            View view = LayoutInflater.from(context).inflate(R.layout.video_trends_item, null, false);
            views.add(view);
        }
    }

    /**
     * The same cached View is returned each time, so isViewFromObject can match it by identity.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final View view = views.get(position);
        // Add the newly created View to the ViewPager
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Context c = container.getContext();
        // Reloads the video each time the page is attached, because getItemPosition makes pages
        // rebuild after any data change.
        loadVideo(view, c, position);


        return view;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Remove the View from the ViewPager
        container.removeView((View) view);
    }

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all views when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }

    /**
     * The cover shows an image loaded from the video URL plus a query suffix until the player
     * reports that rendering has started, and is then hidden so the video shows through. Playback
     * loops and fills the parent.
     */
    private void loadVideo(View view, Context context, int position){

        VideoTrendsInfo info = videoTrendsInfos.get(position);
        PLVideoView videoView = (PLVideoView)view.findViewById(R.id.video_view);
        final ImageView coverView = (ImageView)view.findViewById(R.id.cover_view);
        ImageUtils.load(context, coverView, info.url + "?vframe/jpg/offset/0");
        videoView.setLooping(true);
        videoView.setAVOptions(getAVOptions());
        videoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                if (i == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    coverView.setVisibility(View.GONE);
                }
            }
        });
        videoView.setVideoPath(info.url);
    }

    /**
     * Built once and then reused. The prepare timeout is 10 seconds, decoding is automatic, and
     * the cache directory comes from the short-video Config.
     */
    private AVOptions getAVOptions() {
        if(options==null) {
            options = new AVOptions();
            // the unit of timeout is ms
            options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
            options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
            int codec = 0;
            options.setInteger(AVOptions.KEY_LIVE_STREAMING, codec);
            options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
            options.setString(AVOptions.KEY_CACHE_DIR, Config.VIDEO_STORAGE_DIR);

        }

        return options;
    }

    /**
     * Re-runs loadVideo on the cached view, which resets its path and its cover listener.
     * Positions at or past the view count are ignored.
     */
    public void refreshItem(int position){
        if(position < views.size()) {
            View view = views.get(position);
            loadVideo(view, context, position);
        }
    }

    public void play(int position){
        if(position < views.size()) {
            View view = views.get(position);
            PLVideoView videoView = (PLVideoView) view.findViewById(R.id.video_view);
            videoView.start();
        }
    }

    public void pause(int position){
        if(position < views.size()) {
            PLVideoView plVideoView = (PLVideoView) views.get(position).findViewById(R.id.video_view);
            plVideoView.pause();
        }
    }

    /**
     * Starts the player only if it is paused, so a stopped or unprepared player is left alone;
     * play, by contrast, starts it unconditionally.
     */
    public void resume(int position){
        if(position < views.size()) {
            View view = views.get(position);
            PLVideoView videoView = (PLVideoView) view.findViewById(R.id.video_view);
            if(videoView.getPlayerState() == PlayerState.PAUSED){
                videoView.start();
            }
        }
    }

    /**
     * Stops every cached player, including those whose pages are detached.
     */
    public void stopAll(){
        if(views.size()>0) {
            for(View view : views) {
                PLVideoView videoView = (PLVideoView) view.findViewById(R.id.video_view);
                if(videoView!=null) videoView.stopPlayback();
            }
        }
    }

}
