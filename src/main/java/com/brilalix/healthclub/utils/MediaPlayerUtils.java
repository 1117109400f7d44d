/*
 * Plays a remote voice clip for a tapped list item through a caching HTTP proxy, and separately
 * plays a locally recorded file for the question-answering view. For list items, playVoice first
 * runs isOtherItem to set result. startAni and setHintView then use that flag to move the icon
 * animation and the hint text between items, and initMediaPlayer uses it to choose between only
 * stopping and switching clips. mediaPlayer, animationDrawable and hintView are shared across
 * calls, and stopPlayVoice swaps in a fresh player after each stop. release frees the player and
 * the cache tool.
 */
package com.brilalix.healthclub.utils;

import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;

import java.io.IOException;
import java.lang.ref.SoftReference;

public class MediaPlayerUtils {

	private MediaPlayer mediaPlayer;
	//区别于启动应用后点击的 具体想播放哪一条
	private int itemState = -1;
	//boolean 判断后续点击是否是同一条item
	private boolean result;
	private AnimationDrawable animationDrawable;
	private ImageView img;
	private TextView hintView;
	private String voiceUrl;//此Url是使用sdk通过原始网络地址获取的用于media播放的本地地址
	private CacheListener cacheListener;
	/**
	 * Path, relative to the external storage root, of the recorded clip that the
	 * question-answering overload plays.
	 */
	private final String recoderUrl = "/Android/data/com.brilalix.healthclub/cache/video-cache/healthclub.aac";
	/**
	 * Held softly and fetched again from voiceCacheTool on every item playback.
	 */
	private SoftReference<HttpProxyCacheServer> proxy;
	private VoiceCacheTool voiceCacheTool;
	public MediaPlayerUtils() {
		Log.e("newCachedThreadPool","newCachedThreadPool");
		voiceCacheTool = new  VoiceCacheTool();
	}
	/**
	 * 判断音频是否正在播放
	 * @return
	 */
	public boolean isPlayVoice(){
		// Returns false when no player exists yet or after release has cleared it.
		return mediaPlayer == null ?false : mediaPlayer.isPlaying();
	}

	/**
	 * Sets result for the current tap, where -1 in itemState means nothing has been tapped yet.
	 * Example: taps on positions 3, 3 and 5 give result false, false and true, and itemState ends
	 * at 5.
	 */
	private  void isOtherItem(int itemState){
		if (this.itemState==-1){
			//判断是否启动app后第一次点击播放语音
			//判断为第一次 记录下来想要播放的哪一个item（由传递过来的position确定）
			this.itemState= itemState;
			result = false;
		}else if (itemState ==this.itemState){
			//判断点击的是否是同一个item
			result = false;//false 不是其他item
		}else {
			result = true;//true 证明点击的是其他与上一个不同的item
			this.itemState= itemState;
		}
	}

	/**
	 * isOtherItem must run first because startAni, setHintView and initMediaPlayer all read
	 * result. The completion listener is attached after initMediaPlayer, which may have replaced
	 * mediaPlayer with a new instance.
	 */
	public void playVoice(Application application, String url,ImageView img,TextView hintView,int itemState,CacheListener cacheListener){
		isOtherItem(itemState);
		startAni(img);
		setHintView(hintView);
		initMediaPlayer(application,url,cacheListener);
		mediaPlayer.setOnCompletionListener(onCompletionListener);
    }

	/**
	 * Record playback path with no item tracking, animation or hint text; the caller supplies the
	 * completion listener.
	 */
	public void playVoice(MediaPlayer.OnCompletionListener onCompletionListener,Covenanter.IQuestionAnsweringV iQuestionAnsweringV){
		initMediaPlayer(iQuestionAnsweringV);
		mediaPlayer.setOnCompletionListener(onCompletionListener);
	}

    /**
     * Both branches point hintView at the new view and mark it as playing. Only when switching to
     * another item is the old view first reset to the tap-to-play text.
     */
    private void setHintView(TextView hintView){
		if (result){//点击的是  同一列其他item
			if (this.hintView != null){
				this.hintView.setText("点击播放");
			}
			this.hintView = hintView;
			this.hintView.setText("正在播放");
		}else {
			this.hintView = hintView;
			this.hintView.setText("正在播放");
		}
	}

	/**
	 * If an animation is already running, stopAni(img) resets it and restarts it on the new image
	 * only when result is true, so a second tap on the same item just stops the animation.
	 */
	private void startAni(ImageView img){
		this.img = img;
		if (animationDrawable!=null){
			//说明有动画在执行，停止动画，同时开始给点击的播放item 和设定背景开始动画
			stopAni(img);
		}else {
			this.img.setImageResource(R.drawable.voice_ani);
			animationDrawable = (AnimationDrawable)this.img.getDrawable();
			animationDrawable.start();
		}
	}
	private void stopAni(ImageView img){
		if (animationDrawable!=null){
			//说明有动画在执行，停止动画，同时开始给点击的播放item 和设定背景开始动画
			animationDrawable.selectDrawable(0);
			animationDrawable.stop();
			animationDrawable = null;
			if (result){
				img.setImageResource(R.drawable.voice_ani);
				animationDrawable = (AnimationDrawable)img.getDrawable();
				animationDrawable.start();
			}
		}
	}

	/**
	 * Unlike the private overload, this never restarts the animation on another view.
	 */
	public void stopAni(){
		if (animationDrawable!=null && img!=null){
			animationDrawable.selectDrawable(0);
			animationDrawable.stop();
			animationDrawable = null;
		}
	}

	/**
	 * Both branches set voiceUrl to the proxy URL, so playback goes through the proxy whether or
	 * not the file is fully cached. The return value only reports which case held, and the callers
	 * here ignore it.
	 */
	public boolean checkFileIscache(HttpProxyCacheServer proxy, String url){
		boolean isCaching;
		boolean isDownLoadCache = proxy.isCached(url);
		if (isDownLoadCache){
			//文件已经被缓存
			Log.e("checkFileIscache","文件已经被缓存");
			voiceUrl = proxy.getProxyUrl(url);
			Log.e("getProxyUrl",voiceUrl);
			isCaching = true;
		}else {
			//并没有缓存文件
			Log.e("checkFileIscache","并没有缓存文件");
			voiceUrl = proxy.getProxyUrl(url);
			isCaching = false;
		}
		return isCaching;
	}
    //初始化 音频播放器  start 播放音乐
	private void initMediaPlayer(Application application, String url,CacheListener cacheListener) {
		this.cacheListener = cacheListener;
		proxy = voiceCacheTool.getProxy(application);
		//你可以通过CacheListener接口来监听进度和缓存大小。使用registerCacheListener() 注册监听器，使用unregisterCacheListener() 来取消注册。
		proxy.get().registerCacheListener(cacheListener, url);
		 try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			// A playing player means a previous clip is active. stopPlayVoice ends it, and a new
			// clip starts only when result shows that another item was tapped, so tapping the
			// playing item acts as a stop toggle.
			if (mediaPlayer.isPlaying()){
				//正在播放   开始播放同时停止当前音频播放
				stopPlayVoice();
				if (result){
					try {
						checkFileIscache(proxy.get(),url);
						mediaPlayer.setDataSource(voiceUrl);
					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.prepareAsync();

					// Returning false from onError makes MediaPlayer call the completion listener
					// next, which resets the animation and the hint.
					mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mp, int what, int extra) {
							Log.e("21212121", "what" + what + "////////////////extra" + extra);
							return false;
						}
					});
					// Playback waits for the asynchronous prepare. The hint is set again here
					// because stopPlayVoice has just reset it to tap-to-play.
					mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mediaPlayer.start();
							hintView.setText("正在播放");
						}
					});
				}
			}else {
				//调用 MediaPlayer#prepareAsync 时回调
				try {
					checkFileIscache(proxy.get(),url);
					mediaPlayer.setDataSource(voiceUrl);
				} catch (IOException e) {
					e.printStackTrace();
				}
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer.start();
					}
				});
			}
		}catch (IllegalStateException e) {
		}
	}

	//-------------------------------ques view model 会话   播放录音 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓-----------------------------------------------------------
	public void initMediaPlayer(Covenanter.IQuestionAnsweringV iQuestionAnsweringV) {
		// Plays the fixed file under external storage. If something is already playing, it stops
		// it instead and tells the view through stopRecordSetView, so each call toggles playback.
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			if (mediaPlayer.isPlaying()){
				//正在播放   开始播放同时停止当前音频播放
				stopRecordPlayVoice(iQuestionAnsweringV);
			}else {
				//调用 MediaPlayer#prepareAsync 时回调
				try {
					mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + recoderUrl);
				} catch (IOException e) {
					e.printStackTrace();
				}
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer.start();
					}
				});
			}
		}catch (IllegalStateException e) {
		}
	}

	/**
	 * Completion handler for item playback: it resets the icon to its first frame and clears
	 * animationDrawable so the next startAni starts fresh. stopPlayVoice then resets the player
	 * and the hint.
	 */
	MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// 间隔帧  selectDrawable   选择指定的帧
			if (animationDrawable != null) {
				animationDrawable.selectDrawable(0);

				animationDrawable.stop();

				animationDrawable = null;
			}
			stopPlayVoice();
		}
	};

    /**
     * Needs a player and a hintView set by an earlier item playback. The released player is
     * replaced at once rather than left null, so the next setDataSource call starts on a new idle
     * instance.
     */
    public void stopPlayVoice(){
        //销毁 播放器
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
		hintView.setText("点击播放");
    }

	/**
	 * 销毁 播放器
	 * @param iQuestionAnsweringV
     */
	public void stopRecordPlayVoice(Covenanter.IQuestionAnsweringV iQuestionAnsweringV){
        //销毁 播放器
        mediaPlayer.stop();
        // Same reset as stopPlayVoice, except that it notifies the record view instead of touching
        // hintView.
        mediaPlayer.release();
        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
		iQuestionAnsweringV.stopRecordSetView();
    }

	/**
	 * Leaves mediaPlayer null; a later playVoice creates a new one through the null check in
	 * initMediaPlayer.
	 */
	public void release(){
		if (mediaPlayer!=null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer =null;
		}
		voiceCacheTool.release();
	}
}
