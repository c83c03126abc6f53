package com.solviza.map.locate;

import java.util.Collection;

/**
 * What a locate task lacks before it starts: permissions not granted and providers (Locate.TYPE_*)
 * switched off. satisfy() lets the task go on with what it has; otherwise it stops.
 */
public class Requirement {

    public final Collection<String> unsatisfyPermissions;
    final Collection<Integer> unsatisfyProviders;
    boolean satisfied;

    Requirement(Collection<String> permissions, Collection<Integer> providers) {
        unsatisfyPermissions = permissions;
        unsatisfyProviders = providers;
    }

    public void satisfy() {
        satisfied = true;
    }

    public boolean isProviderUnsatisfy(int provider) {
        return unsatisfyProviders.contains(provider);
    }

    boolean isEmpty() {
        return unsatisfyPermissions.isEmpty() && unsatisfyProviders.isEmpty();
    }
}
