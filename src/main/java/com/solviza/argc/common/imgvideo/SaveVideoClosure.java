/*
 * Closure that PermissionAspect proceeds through: it reads the player and the join point from
 * state slots 0 and 1, then calls saveVideoBody.
 */
package com.solviza.argc.common.imgvideo;

import androidx.annotation.NonNull;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveVideoClosure extends AroundClosure {

  public SaveVideoClosure(@NonNull Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
    ImgVideoPlayer.saveVideoBody(
        (ImgVideoPlayer)this.state[0],
        (JoinPoint)this.state[1]);
    return null;
  }
}
