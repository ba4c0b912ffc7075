/*
 * Fronts a real-time audio/video engine that does not exist until a room is joined.
 * setEventListener checks the config, posts the user sign to a token endpoint, decodes the
 * returned token into a SessionConfig, builds the engine through AdapteeFactory and then replays
 * the calls queued so far. Most public methods go through runOrQueue. It either calls the engine
 * at once or, while the engine is null, stores a Runnable in pendingTasks under lock until
 * flushPendingTasks runs them. Engine callbacks reach the app through forwardingHandler, which
 * relays to whatever eventHandler setSdkListener last stored. A few getters answer from cached
 * fields or return false while no engine exists.
 */
package org.jaltavia.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.dalsano.webrtc.sdk.VloudSniffer;
import org.jaltavia.sdk.BRTCCanvas;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCEventHandler;
import org.jaltavia.sdk.BRTCEventHandlerAdapter;
import org.jaltavia.sdk.BeautyManager;
import org.jaltavia.sdk.factory.AdapteeFactory;
import org.jaltavia.sdk.impl.util.Callbacks;
import org.jaltavia.sdk.model.UserProfile;
import org.jaltavia.sdk.model.input.BRTCConfig;
import org.jaltavia.sdk.model.input.BRTCScreenShareParam;
import org.jaltavia.sdk.model.input.BRTCVideoEncParam;
import org.jaltavia.sdk.model.input.ConnectionListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCVolumeInfo;
import org.jaltavia.sdk.model.output.RoomInfo;
import org.jaltavia.sdk.utils.HttpRequest;

public class BRTCAdapter implements RtcApi {
  /**
   * Joins the room id and the token's userAppId into the room id given to the engine.
   */
  private static final char AT_SIGN = '@';
  private static final String TAG = "BRTCAdapter";

  /**
   * Null until the token callback builds it, and set back to null by destroy. This null check is
   * what runOrQueue uses to decide between running and queueing.
   */
  private BaseReporter engine;
  /**
   * Guards pendingTasks and the engine null check in runOrQueue against a concurrent flush.
   */
  private final Object lock = new Object();
  /**
   * Resolved in setEventListener before the token request, because the request URL is built from
   * it. The sniffer reuses it.
   */
  private String apiUrl;
  private BeautyManagerImpl beautyManager;
  /**
   * Starts at 100. setPriorRemoteVideoStreamType overwrites it, and getVideoBitrate returns it
   * while no engine exists.
   */
  private int audioProfile = 100;
  /**
   * Starts at 100. setAudioRoute overwrites it, and getCameraZoom returns it while no engine
   * exists.
   */
  private int videoProfile = 100;
  /**
   * Last user id passed to unsubscribeUser. It is replayed onto each newly built engine, so an
   * unsubscribe made before joining still reaches the engine.
   */
  private String extraInfo;
  /**
   * 通话前被调用的接口方法会转存，通话开始时调用
   */
  private ArrayList<Runnable> pendingTasks;
  /**
   * App-supplied handler. It may be null, so every relay and every error report checks it first.
   */
  private BRTCEventHandler eventHandler;
  /**
   * Created and started after the engine is built, and stopped in destroy.
   */
  private VloudSniffer sniffer;
  /**
   * The only handler given to the engine. Each override reads eventHandler at callback time, so
   * the app can set or replace its handler after the engine exists without rebinding. Events
   * arriving while eventHandler is null are dropped.
   */
  private BRTCEventHandler forwardingHandler = new BRTCEventHandlerAdapter() {
    @Override
    public void firstRemoteAudioFrameDecoded(int uid) {
      if(eventHandler != null){
        eventHandler.firstRemoteAudioFrameDecoded(uid);
      }
    }

    @Override
    public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
      if(eventHandler != null){
        eventHandler.firstRemoteVideoFrameDecoded(uid, width, height);
      }
    }

    @Override
    public void onConnectionChangedToState(int state) {
      if(eventHandler != null){
        eventHandler.onConnectionChangedToState(state);
      }
    }

    @Override
    public void onError(int error) {
      if(eventHandler != null){
        eventHandler.onError(error);
      }
    }

    @Override
    public void onEvicted(String roomId, int reason) {
      if(eventHandler != null){
        eventHandler.onEvicted(roomId, reason);
      }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid) {
      if(eventHandler != null){
        eventHandler.onFirstRemoteAudioFrame(uid);
      }
    }

    @Override
    public void onFirstVideoFrameRendered(int uid, int width, int height) {
      if(eventHandler != null){
        eventHandler.onFirstVideoFrameRendered(uid, width, height);
      }
    }

    @Override
    public void onJoinedRoom(String roomId, int elapsed, RoomInfo bgmObject) {
      if(eventHandler != null){
        eventHandler.onJoinedRoom(roomId, elapsed, bgmObject);
      }
    }

    @Override
    public void onLeaveRoom(BRTCDef.StatsListener listener) {
      if(eventHandler != null){
        eventHandler.onLeaveRoom(listener);
      }
    }

    @Override
    public void onRoomClosed(String roomId) {
      if(eventHandler != null){
        eventHandler.onRoomClosed(roomId);
      }
    }

    @Override
    public void onScreenCapturePaused() {
      if(eventHandler != null){
        eventHandler.onScreenCapturePaused();
      }
    }

    @Override
    public void onScreenCaptureResumed() {
      if(eventHandler != null){
        eventHandler.onScreenCaptureResumed();
      }
    }

    @Override
    public void onScreenCaptureStarted() {
      if(eventHandler != null){
        eventHandler.onScreenCaptureStarted();
      }
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
      if(eventHandler != null){
        eventHandler.onScreenCaptureStopped(reason);
      }
    }

    @Override
    public void onSendFirstLocalAudioFrame(int elapsed) {
      if(eventHandler != null){
        eventHandler.onSendFirstLocalAudioFrame(elapsed);
      }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int elapsed) {
      if(eventHandler != null){
        eventHandler.onSendFirstLocalVideoFrame(elapsed);
      }
    }

    @Override
    public void onStatistics(BRTCStatistics listener) {
      if(eventHandler != null){
        eventHandler.onStatistics(listener);
      }
    }

    @Override
    public void onTokenExpire(String token) {
      if(eventHandler != null){
        eventHandler.onTokenExpire(token);
      }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token, int elapsed) {
      if(eventHandler != null){
        eventHandler.onTokenPrivilegeWillExpire(token, elapsed);
      }
    }

    @Override
    public void onUserAudioAvailable(int uid, boolean available) {
      if(eventHandler != null){
        eventHandler.onUserAudioAvailable(uid, available);
      }
    }

    @Override
    public void onUserJoined(String id, int elapsed) {
      if(eventHandler != null){
        eventHandler.onUserJoined(id, elapsed);
      }
    }

    @Override
    public void onUserLeave(String id, int elapsed, BRTCDef.StatsListener listener) {
      if(eventHandler != null){
        eventHandler.onUserLeave(id, elapsed, listener);
      }
    }

    @Override
    public void onUserSubStreamAvailable(int uid, boolean available) {
      if(eventHandler != null){
        eventHandler.onUserSubStreamAvailable(uid, available);
      }
    }

    @Override
    public void onUserVideoAvailable(int uid, boolean available) {
      if(eventHandler != null){
        eventHandler.onUserVideoAvailable(uid, available);
      }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<BRTCVolumeInfo> arrayList, int volume) {
      if(eventHandler != null){
        eventHandler.onUserVoiceVolume(arrayList, volume);
      }
    }
  };

  /**
   * The queue and beauty manager exist from construction, so calls and beauty settings made before
   * joining have somewhere to go. The beauty manager is bound to the engine once it is built.
   */
  public BRTCAdapter() {
    pendingTasks = new ArrayList<>();
    beautyManager = new BeautyManagerImpl();
  }

  /**
   * Reads the int kDeployType from the private "brtc" preferences. 1 and 2 select alternate hosts;
   * 0, a missing key or any other value selects the default host.
   */
  private String resolveApiUrl(Context ctx) {
    SharedPreferences sp = ctx.getSharedPreferences("brtc", Context.MODE_PRIVATE);
    int deployType = sp.getInt("kDeployType", 0);
    Log.d(TAG, "##### Current deploy type is " + deployType);
    switch(deployType) {
      case 1:
        return "https://brtc-apibeta.baijiayun.com";
      case 2:
        return "https://brtc-apitest.baijiayun.com";
      default:
        return "https://brtc-api.baijiayun.com";
    }
  }

  /**
   * Runs queued tasks in the order they were queued while holding the lock, so runOrQueue on other
   * threads waits instead of appending mid-loop. A task that itself calls runOrQueue re-enters the
   * lock, which is reentrant, and runs directly because the engine is set. If a task throws, the
   * loop stops, clear is skipped, and the exception reaches the catch in the token callback.
   */
  private void flushPendingTasks() {
    synchronized (lock) {
      for (int i = 0; i < pendingTasks.size(); i++) {
        pendingTasks.get(i).run();
      }
      pendingTasks.clear();
    }
  }

  /**
   * Posts a JSON body holding u_sig and ts, the current time in milliseconds as a string. Html
   * escaping is disabled, so characters such as '=' in the sign are sent literally rather than as
   * unicode escapes. The callback gets the response's data object, or null on an HTTP error or an
   * empty data array. The value 3000 is the timeout handed to HttpRequest.
   */
  private void requestUserToken(String userSign, Context ctx, final Callbacks.ResultCallback<JsonObject> callback) {
    String url = apiUrl + "/api/v1/getVT";
    JsonObject json = new JsonObject();
    json.addProperty("u_sig", userSign);
    json.addProperty("ts", String.valueOf(System.currentTimeMillis()));
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    String strCfg = gson.toJson(json);
    HttpRequest httpTask = new HttpRequest(HttpRequest.Method.POST, url, strCfg, new HttpRequest.Listener() {
      @Override
      public void onHttpComplete(String ret) {
        // Parses the whole response body, then inspects only its data member.
        JsonObject json = new JsonParser().parse(ret).getAsJsonObject();
        // data 为空数组时视为没有结果
        if (json.get("data").toString().equals("[]")) {
          callback.onResult(null);
        } else {
          callback.onResult(json.getAsJsonObject("data"));
        }
      }

      @Override
      public void onHttpError(Exception e) {
        callback.onResult(null);
      }
    }, 3000);
    // Set before execute so the body is sent as JSON.
    httpTask.setContentType("application/json");
    httpTask.execute();
  }

  /**
   * The engine null check runs under the lock. Queued tasks run later on the thread that calls
   * flushPendingTasks, which is the token request callback.
   */
  private void runOrQueue(Runnable task) {
    // Only the check and the enqueue are inside the lock. The task itself runs after the lock is
    // released, so a direct engine call never holds it.
    synchronized (lock) {
      if (engine == null) {
        pendingTasks.add(task);
        return;
      }
    }
    // Reached only once an engine exists. The task runs synchronously on the caller's thread.
    task.run();
  }
  // Start implementation of BRTCAdapter
  @Override
  public void resumeScreenCapture() {
    // As in every wrapper below, the Runnable reads the engine field when it runs rather than when
    // it is queued. A call queued before joining therefore goes to the engine built later in the
    // token callback.
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.resumeScreenCapture();
      }
    });
  }

  @Override
  public void setAudioCaptureVolume(final int volume) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setAudioCaptureVolume(volume);
      }
    });
  }

  @Override
  public void setRemoteStreamMuted(final int index, final boolean isMuted) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteStreamMuted(index, isMuted);
      }
    });
  }

  @Override
  public void setAudioQuality(final int quality) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setAudioQuality(quality);
      }
    });
  }

  /**
   * Joins a room; despite the name, no listener is stored here. Outcomes are reported only through
   * eventHandler: error 4000 for a null config, 3001 for a missing appId, 3002 for token failures,
   * 3004 for a room mismatch and -1 for any exception. The method returns before the token request
   * completes.
   */
  @Override
  public void setEventListener(final BRTCConfig config) {
    // A missing handler only warns. Joining continues, but every error reported later is then
    // silent.
    if (this.eventHandler == null) {
      Log.w(TAG, "joinRoom, but not set IBRTCEventHandler yet.");
    }
    if (config == null) {
      Log.e(TAG, "Null BRTCConfig object, cannot join room");
      if (this.eventHandler != null) {
        this.eventHandler.onError(4000);
      }
      return;
    }
    String _appId = config.appId;
    if (_appId == null || _appId.isEmpty()) {
      Log.e(TAG, "Not found valid AppId, cannot join room");
      if (this.eventHandler != null) {
        this.eventHandler.onError(3001);
      }
      return;
    }
    // Must precede requestUserToken, which builds its URL from apiUrl.
    this.apiUrl = resolveApiUrl(config.context);
    requestUserToken(config.userSign, config.context, new Callbacks.ResultCallback<JsonObject>() {
      @Override
      public void onResult(JsonObject ret) {
        // Null covers both an HTTP error and an empty data array.
        if (ret == null) {
          Log.e(TAG, "Cannot retrieve user token information, cannot join room");
          if (eventHandler != null) {
            eventHandler.onError(3002);
          }
          return;
        }
        String fullToken = ret.get("ut").getAsString();
        if (fullToken == null) {
          return;
        }
        // Splits on a literal dot; the regex escape is needed because split takes a pattern. The
        // second segment is the payload, so "a.b.c" yields "b". Fewer than two segments ends the
        // join with 3002.
        String[] tokenSegs = fullToken.split("\\.");
        if (tokenSegs.length < 2) {
          Log.e(TAG, "Invalid user token format, cannot join room");
          if (eventHandler != null) {
            eventHandler.onError(3002);
          }
          return;
        }
        try {
          // The payload is base64-decoded and read as JSON using the platform default charset. Any
          // failure from here through the flush lands in the catch below.
          byte[] tokenContent = Base64.decode(tokenSegs[1], Base64.NO_PADDING);
          String jsonContent = new String(tokenContent);
          JsonObject json = new JsonParser().parse(jsonContent).getAsJsonObject();
          SessionConfig sc = new SessionConfig(config);
          // validate room id
          if (json.has("r") && !sc.roomId.equals(json.get("r").getAsString())) {
            Log.e(TAG, "Invalid room id, cannot join room");
            if (eventHandler != null) {
              eventHandler.onError(3004);
            }
            return;
          }
          // save the token in config
          sc.token = fullToken;
          // parse the engine type
          AdapteeFactory.EngineType rtcEngineType = AdapteeFactory.EngineType.BoomRTC;
          // m is read without a has check, so a payload without m throws into the catch. m equal
          // to 1 selects TXRTC and requires c as an int and l as a string; any other value keeps
          // BoomRTC.
          if (json.get("m").getAsInt() == 1) {
            rtcEngineType = AdapteeFactory.EngineType.TXRTC;
            sc.tAppId = json.get("c").getAsInt();
            sc.txExtra = json.get("l").getAsString();
          }
          // parse the user profile
          if (json.has("sub")) {
            sc.userProfile = new UserProfile(json.get("sub").getAsInt());
          }
          if (json.has("sig")) {
            sc.userSign = json.get("sig").getAsString();
          }
          if (json.has("s")) {
            sc.uri = json.get("s").getAsString();
          }
          if (json.has("u")) {
            sc.userAppId = json.get("u").getAsString();
          }
          // Suffixed after the room check, so the check compares the plain id. For example,
          // "class1" with userAppId "7" becomes "class1@7".
          sc.roomId = sc.roomId + AT_SIGN + sc.userAppId;
          // parse the report configuration
          JsonObject reportCfg = ret.getAsJsonObject("report");
          if (reportCfg != null) {
            JsonObject rtcCfg = reportCfg.getAsJsonObject("rtc");
            if (rtcCfg.has("video_loss_rate_threshold")) {
              sc.videoLossRateThreshold = rtcCfg.get("video_loss_rate_threshold").getAsInt();
            }
            if (rtcCfg.has("audio_loss_rate_threshold")) {
              sc.audioLossRateThreshold = rtcCfg.get("audio_loss_rate_threshold").getAsInt();
            }
            if (rtcCfg.has("send_frame_rate_threshold")) {
              sc.sendFrameRateThreshold = rtcCfg.get("send_frame_rate_threshold").getAsInt();
            }
            if (rtcCfg.has("video_frame_render_interval_threshold")) {
              sc.videoFrameRenderIntervalThreshold = rtcCfg.get("video_frame_render_interval_threshold").getAsInt();
            }
            if (rtcCfg.has("audio_frame_render_interval_threshold")) {
              sc.audioFrameRenderIntervalThreshold = rtcCfg.get("audio_frame_render_interval_threshold").getAsInt();
            }
          }
          // The token and sign are masked; only non-secret fields are logged.
          Log.v(TAG, "getTokenBySign return [tAppId=" + sc.tAppId + ", token=***, userAppId=" + sc.userAppId + ", uri=" + sc.uri + ", userSign=***]");
          Log.v(TAG, "createBRTCAdaptee, engine type = " + rtcEngineType);
          // The engine is assigned before its setup finishes. The listener, beauty binding and
          // replayed unsubscribe are all in place before engine.setEventListener(sc) receives the
          // session config.
          engine = AdapteeFactory.create(sc, rtcEngineType);
          engine.setSdkListener(forwardingHandler);
          if (beautyManager != null) {
            beautyManager.bindEngine(engine);
          }
          if (extraInfo != null && !extraInfo.isEmpty()) {
            // Replays an unsubscribe made before the engine existed.
            engine.unsubscribeUser(extraInfo);
          }
          engine.setEventListener(sc);
          // Flags are applied only when the payload carries p.
          if (json.has("p")) {
            engine.setFlags(json.get("p").getAsInt());
          }
          sniffer = new VloudSniffer(apiUrl);
          sniffer.start();
          // 执行引擎创建前缓存的调用
          flushPendingTasks();
        } catch (Exception e) {
          // Reports -1 whether the failure came from token parsing, engine setup or a queued task.
          e.printStackTrace();
          Log.e(TAG, "Unknown error found when joining room!");
          if (eventHandler != null) {
            eventHandler.onError(-1);
          }
        }
      }
    });
  }

  @Override
  public void setAudioRoute(final int route) {
    // Also writes route into videoProfile, which getCameraZoom returns until an engine exists.
    videoProfile = route;
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setAudioRoute(route);
      }
    });
  }

  @Override
  public void setLocalViewMirror(final boolean isMirror) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setLocalViewMirror(isMirror);
      }
    });
  }

  @Override
  public void setRemoteVideoView(final int index, final BRTCCanvas canvas, final BRTCDef.VideoStreamType streamType) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteVideoView(index, canvas, streamType);
      }
    });
  }

  @Override
  public void setVideoEncoderMirror(final boolean isMirror) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setVideoEncoderMirror(isMirror);
      }
    });
  }

  @Override
  public void setLocalView(final BRTCCanvas canvas) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setLocalView(canvas);
      }
    });
  }

  @Override
  public void muteAllRemoteVideo(final boolean muteAll) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.muteAllRemoteVideo(muteAll);
      }
    });
  }

  @Override
  public void muteAllRemoteAudio(final boolean muteAll) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.muteAllRemoteAudio(muteAll);
      }
    });
  }

  @Override
  public void pauseScreenCapture() {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.pauseScreenCapture();
      }
    });
  }

  @Override
  public void setSystemVolumeType(@NonNull final int type, @NonNull final BRTCEventHandler.Listener volumeType) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setSystemVolumeType(type, volumeType);
      }
    });
  }

  @Override
  public BRTCCanvas createCanvasView(Context context) {
    // Does not touch the engine, so a canvas can be created before joining.
    return new ProxyCanvas(context);
  }

  @Override
  public void startLocalPreview() {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.startLocalPreview();
      }
    });
  }

  @Override
  public void setRemoteVideoMuted(final int remoteId, final boolean mute) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteVideoMuted(remoteId, mute);
      }
    });
  }

  @Override
  public void setPriorRemoteVideoStreamType(final int type) {
    // Also writes type into audioProfile, which getVideoBitrate returns until an engine exists.
    audioProfile = type;
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setPriorRemoteVideoStreamType(type);
      }
    });
  }

  /**
   * Returns the same instance for the adapter's lifetime. Settings made on it before joining are
   * pushed to the engine when it is bound.
   */
  public BeautyManager getBeautyManager() {
    return beautyManager;
  }

  @Override
  public void setLocalAudioEnabled(final boolean enabled) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setLocalAudioEnabled(enabled);
      }
    });
  }

  @Override
  public void destroy() {
    // Called before any engine exists, the destroy task is queued and runs during the next flush,
    // right after the engine is built. Once it runs, the engine is null again, so later wrapper
    // calls queue until a new join.
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        if (engine != null) {
          // Holding the lock while nulling engine keeps runOrQueue from seeing a half-destroyed
          // engine; the reentrant lock allows this even when run from a flush.
          synchronized (lock) {
            if (sniffer != null) {
              sniffer.stop();
            }
            engine.destroy();
            engine = null;
          }
        }
      }
    });
  }

  @Override
  public void unsubscribeUser(String userId) {
    // Not queued. The id is cached for future engines and sent now only if an engine exists.
    this.extraInfo = userId;
    if (engine != null) {
      engine.unsubscribeUser(userId);
    }
  }

  @Override
  public boolean enableTorch(final boolean enabled) {
    // Not queued: before joining the request is dropped and false is returned.
    if (engine == null) {
      return false;
    }
    return engine.enableTorch(enabled);
  }

  @Override
  public void setRenderMode(final BRTCDef.BRTCVideoRenderMode mode) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRenderMode(mode);
      }
    });
  }

  @Override
  public void setNetworkQosParam(final BRTCDef.NetworkQosParam param) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setNetworkQosParam(param);
      }
    });
  }

  @Override
  public void setVideoEnabled(final boolean enabled) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setVideoEnabled(enabled);
      }
    });
  }

  @Override
  public void setAudioVolumeType(final BRTCDef.AudioVolumeType type) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setAudioVolumeType(type);
      }
    });
  }

  @Override
  public boolean isCameraTorchSupported() {
    // Returns false rather than queueing, because no engine is available to ask.
    if (engine == null) {
      return false;
    }
    return engine.isCameraTorchSupported();
  }

  @Override
  public boolean isCameraZoomSupported() {
    if (engine == null) {
      return false;
    }
    return engine.isCameraZoomSupported();
  }

  @Override
  public void setRemoteStreamType(final int remoteId, final BRTCDef.VideoStreamType type) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteStreamType(remoteId, type);
      }
    });
  }

  @Override
  public void setConnectionListener(final ConnectionListener listener) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setConnectionListener(listener);
      }
    });
  }

  @Override
  public void startScreenCapture(final BRTCVideoEncParam fileConsumer, final BRTCScreenShareParam param) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.startScreenCapture(fileConsumer, param);
      }
    });
  }

  @Override
  public void leaveRoom() {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.leaveRoom();
      }
    });
  }

  @Override
  public int getCameraZoom() {
    // Before the engine exists this returns videoProfile, which is 100 unless setAudioRoute has
    // written it.
    if (engine != null) {
      return engine.getCameraZoom();
    } else {
      // 引擎创建前返回缓存的值
      return videoProfile;
    }
  }

  @Override
  public void setToken(@NonNull final String token) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setToken(token);
      }
    });
  }

  @Override
  public void snapshotVideo(final String path, final int type, final BRTCDef.SnapshotListener listener) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.snapshotVideo(path, type, listener);
      }
    });
  }

  @Override
  public void setListener(final BRTCDef.Listener listener) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setListener(listener);
      }
    });
  }

  @Override
  public void setRemoteCanvas(final int index, final BRTCCanvas canvas) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteCanvas(index, canvas);
      }
    });
  }

  @Override
  public void setRemoteRenderMode(final int index, final BRTCDef.BRTCVideoRenderMode mode) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setRemoteRenderMode(index, mode);
      }
    });
  }

  @Override
  public void setMuteRemoteAudio(final boolean mute) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setMuteRemoteAudio(mute);
      }
    });
  }

  @Override
  public void setZoom(final int value) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setZoom(value);
      }
    });
  }

  @Override
  public void switchCamera() {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.switchCamera();
      }
    });
  }

  @Override
  public void setSdkListener(BRTCEventHandler eventListener) {
    // Takes effect at once, even for an engine already running, because forwardingHandler reads
    // this field on each callback.
    this.eventHandler = eventListener;
  }

  @Override
  public void setLogLevel(final BRTCDef.SnapshotListener level) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setLogLevel(level);
      }
    });
  }

  @Override
  public int getVideoBitrate() {
    // Before the engine exists this returns audioProfile, which is 100 unless
    // setPriorRemoteVideoStreamType has written it.
    if (engine != null) {
      return engine.getVideoBitrate();
    } else {
      // 引擎创建前返回缓存的值
      return audioProfile;
    }
  }

  @Override
  public void setVideoEncoderParam(final BRTCVideoEncParam param) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.setVideoEncoderParam(param);
      }
    });
  }

  @Override
  public void stopScreenCapture() {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.stopScreenCapture();
      }
    });
  }

  @Override
  public void enableEncSmallVideoStream(final boolean enable, final BRTCVideoEncParam streamSetting) {
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.enableEncSmallVideoStream(enable, streamSetting);
      }
    });
  }

  @Override
  public void switchRole(final int role) {
    // Queued role changes replay in call order along with the other pending calls once the engine
    // is built.
    runOrQueue(new Runnable() {
      @Override
      public void run() {
        engine.switchRole(role);
      }
    });
  }
  // End of implementation of BRTCAdapter
}
