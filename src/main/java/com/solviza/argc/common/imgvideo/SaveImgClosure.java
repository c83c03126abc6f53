/*
 * Closure that PermissionAspect proceeds through: it reads the player and the join point from
 * state slots 0 and 1 and calls saveImgBody.
 */
package com.solviza.argc.common.imgvideo;

import androidx.annotation.NonNull;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveImgClosure extends AroundClosure {

  public SaveImgClosure(@NonNull Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
    ImgVideoPlayer.saveImgBody(
        (ImgVideoPlayer)this.state[0],
        (JoinPoint)this.state[1]);
    return null;
  }
}
