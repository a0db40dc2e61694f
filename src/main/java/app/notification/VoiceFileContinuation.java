/*
 * Coroutine step that finishes loading a voice file. After clearing the fragment state, it passes
 * the file to onLoaded when the file has data; otherwise it hands the loader's view to l_2.n1.
 * Both create and invoke copy loader, file and callback into a fresh instance that is then run.
 */
package app.notification;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

public final class VoiceFileContinuation extends kh.i_2 implements ph.d_2 {
  public final AudioFileLoader loader;

  public final File file;

  public final Function1 onLoaded;

  public VoiceFileContinuation(AudioFileLoader loader, File file, Function1 onLoaded, ih.e_2 continuation) {
    super(2, continuation);
    this.loader = loader;
    this.file = file;
    this.onLoaded = onLoaded;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
    q6.b_2.G0(obj);
    ((BaseFragment) loader.view).clearState();
    // File.length() returns 0 for both an empty file and a missing one. Both cases take the else
    // branch, so onLoaded only ever receives a file with content.
    if (file.length() > 0L) {
      onLoaded.invoke(file);
    } else {
      l_2.n1(loader.view);
    }
    return eh.v_2.a;
  }

  @Override
  public final ih.e_2 create(Object obj, ih.e_2 continuation) {
    return new VoiceFileContinuation(loader, file, onLoaded, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((VoiceFileContinuation) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
  }
}
