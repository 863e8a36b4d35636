// Stand-in for firebase-installations' registrar: gives the FirebaseApp the FirebaseInstallations stand-in.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for firebase-installations' registrar: gives the FirebaseApp its FirebaseInstallationsApi
 * (the stand-in FirebaseInstallations). Named in the manifest's ComponentDiscoveryService, as the
 * library's own manifest names its registrar.
 */
public class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstallationsApi.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(container -> new FirebaseInstallations(container.get(FirebaseApp.class)))
                .build());
    }
}
