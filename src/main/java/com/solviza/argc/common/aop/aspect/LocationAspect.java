/*
 * Intercepts void methods annotated with RequestLocation that take a Task, an int and an Object.
 * Instead of running them once, it builds a location request from the annotation values and
 * submits it. Each callback of that request re-enters the annotated method with the callback's
 * task, type and object, so the method body acts as the location listener.
 */
package com.solviza.argc.common.aop.aspect;

import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.aop.annotation.RequestLocation;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.Requirement;
import com.solviza.map.locate.option.BaseLocateOption;
import com.solviza.map.locate.option.Option;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LocationAspect {

    /**
     * The method never proceeds with the caller's own arguments; it runs only from the listener
     * below, once per callback.
     */
    @Around(value = "requestLocation(ann)", argNames = "joinPoint,ann")
    public void request(final ProceedingJoinPoint joinPoint, RequestLocation ann) {
        Option option = Locate.with(Utils.getApp())
                .accuracy(ann.accuracy())
                .retryTimes(ann.retryTimes())
                .timeout(ann.timeout())
                .listener((task, type, object) -> {
                    // 权限检查回调
                    if (type == LocateResult.STATUS_UNSATISFY && ann.ignoreProviderUnsatisfy()) {
                        Requirement requirement = (Requirement) object;
                        if (requirement.unsatisfyPermissions == null || requirement.unsatisfyPermissions.isEmpty()) {
                            requirement.satisfy();
                        }
                    }
                    Object[] args = new Object[]{task, type, object};
                    try {
                        // Exceptions from the annotated method are printed and not rethrown into
                        // the locate library's listener.
                        joinPoint.proceed(args);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        BaseLocateOption locateOption = null;
        // Any action other than the two constants leaves locateOption null, so nothing is
        // submitted and the annotated method is never called.
        if (ann.action() == RequestLocation.ACTION_LOCATE_CONTINUOUS) {
            locateOption = option.toLocate().useContinuous()
                    .firstInterval(ann.firstInterval())
                    .interval(ann.interval());
        } else if (ann.action() == RequestLocation.ACTION_LOCATE_ONCE) {
            locateOption = option.toLocate().useOnce();
        }
        if (locateOption != null) {
            locateOption.purpose(ann.purpose())
                    .scanWifi(ann.scanWifi())
                    .sensorEnable(ann.sensorEnable())
                    .httpTimeout(ann.httpTimeout())
                    .gpsFirst(ann.gpsFirst(), ann.gpsTimeout())
                    .accuracy(ann.accuracy())
                    .mode(ann.mode())
                    .addressNecessary(ann.addressNecessary())
                    .types(ann.types())
                    .setup()
                    .submit();
        }
    }

    @Pointcut(value = "execution(@com.solviza.argc.common.aop.annotation.RequestLocation void *..*.*(com.solviza.map.locate.interfaces.Task,int,java.lang.Object)) && @annotation(ann)",
            argNames = "ann")
    public void requestLocation(RequestLocation ann) {
    }
}
