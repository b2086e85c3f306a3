/*
 * Holds the suspended state of AdRepository.loadAdSources. Its fields keep the config, item,
 * application, source, iterator and index that call works with, and result receives the value it
 * resumed with. Resuming sets the top bit of state and re-enters loadAdSources with this object
 * and null for both other arguments.
 */
package app.ads;

import android.app.Application;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.coroutine.Continuation;
import coroutinebase.CoroutineImpl;

import java.util.Iterator;

public final class LoadAdContinuation extends CoroutineImpl {
    public ServerGlobalConfig config;
    public ServerGlobalConfig.Item item;
    public Application application;
    public final AdRepository repository;
    public AdRepository cachedRepo;

    public Object result;
    public ServerGlobalConfig.Source source;
    public int state;
    public Iterator iterator;
    public int index;

    public LoadAdContinuation(AdRepository adRepository, Continuation continuation) {
        super(continuation);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadAdSources(null, null, this);
    }
}
