/*
 * Wraps two RingCentral calls on one shared RestClient as RxJava observables.
 */
package com.garledor.app.talenthire.utils;

import com.google.gson.Gson;
import com.ringcentral.RestClient;
import com.ringcentral.definitions.ExtensionResource;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class RcTasksObservable {

    private final RestClient restClient;

    public RcTasksObservable(RestClient restClient) {

        this.restClient = restClient;
    }

    public Observable createAuthObservable() {

        return Observable.create(e -> {

            // Emits the authorization URI whose redirect matches the one MyWebViewClient
            // intercepts, then completes.
            e.onNext(this.restClient.authorizeUri("garledorTalentHireAuthRingCentral://login"));

            if (!e.isDisposed()) {
                e.onComplete();
            }

        });

    }

    public Observable createRcAccountObservable() {

        return Observable.create(e -> {

            // Observable.create passes any exception from the request or the parsing to onError.
            String response = this.restClient.restApi("v1.0").account("~").extension("~").get().string();
            Gson gson = new Gson();
            ExtensionResource rcAccountResource = gson.fromJson(response, ExtensionResource.class);

            // The account arrives through EventBus, not onNext, so subscribers see only
            // completion.
            EventBus.getDefault().post(rcAccountResource);

            if (!e.isDisposed()) {
                e.onComplete();
            }

        });

    }
}
