/*
 * Coroutine step that handles the reply to a voice message upload. After clearing the fragment
 * state, a valid response moves the uploaded file into the cache under its message ID and then
 * calls onUploaded. A null or invalid response goes to the fragment's handleResponse instead. Both
 * create and invoke copy all five captured values into a fresh instance that is then run.
 */
package app.notification;

import java.io.File;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.api.param.UploadVoiceMessage;

import network.ResponseChecker;

import retrofit2.Response;

public final class VoiceUploadContinuation extends kh.i_2 implements ph.d_2 {
  public final AudioFileLoader loader;

  public final Response response;

  public final ph.a_2 onUploaded;

  public final int folderId;

  public final File voiceFile;

  public VoiceUploadContinuation(AudioFileLoader loader, Response response, ph.a_2 onUploaded, int folderId, File voiceFile, ih.e_2 continuation) {
    super(2, continuation);
    this.loader = loader;
    this.response = response;
    this.onUploaded = onUploaded;
    this.folderId = folderId;
    this.voiceFile = voiceFile;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
    q6.b_2.G0(obj);
    ((BaseFragment) loader.view).clearState();
    eh.v_2 unit = eh.v_2.a;
    if (response != null && ResponseChecker.isValid(response)) {
      UploadVoiceMessage.Response body = (UploadVoiceMessage.Response) response.b;
      // A valid response with a null body skips the rename but still calls onUploaded.
      if (body != null) {
        // アップロードしたファイルをメッセージIDの名前でキャッシュへ移す
        File file = new File(loader.context.getCacheDir(), folderId + "/" + body.getMessageId() + ".wav");
        try {
          // Only a SecurityException stops the flow: it shows the network error and returns before
          // onUploaded. A false result from renameTo does not stop it.
          voiceFile.renameTo(file);
        } catch (SecurityException e) {
          ((BaseFragment) loader.view).showNetworkError();
          return unit;
        }
      }
      onUploaded.invoke();
    } else {
      ((BaseFragment) loader.view).handleResponse(response);
    }
    return unit;
  }

  @Override
  public final ih.e_2 create(Object obj, ih.e_2 continuation) {
    return new VoiceUploadContinuation(loader, response, onUploaded, folderId, voiceFile, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((VoiceUploadContinuation) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
  }
}
