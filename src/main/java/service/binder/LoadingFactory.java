/*
 * Loader that turns a LoadRequest into a job, posts it through the dispatcher's Handler, and
 * returns a Task the caller can follow. The shared FACTORY is built once at class load from a
 * ClientBuilder and an ArrayPool of size 8.
 */
package service.binder;

import android.content.Context;
import android.os.Handler;

import pools.ArrayPool;

import app.screens2.MultiTypeHandler;

import tasks.Task;
import tasks.TaskSource;

import builders.TransformBuilder;

import dispatch.Dispatcher;
import dispatch.JobMessage;
import dispatch.LoadJob;

import chains.Chain;

import interception.Interceptor;
import interceptorsets.Interceptors;

import loaders.BaseLoader;
import loaders.LoaderSettings;

import requests.LoadRequest;
import requests.Registry;

public final class LoadingFactory extends BaseLoader {
    public static final MultiTypeHandler FACTORY;

    static {
        ArrayPool arrayPool = new ArrayPool(8);
        FACTORY = new MultiTypeHandler(new ClientBuilder(), arrayPool);
    }

    public final Task enqueueLoad(LoadRequest request) {
        // The outer builder holds a nested TransformBuilder wrapping the request. It is run
        // through a Chain with a single interceptor, Interceptors.INSTANCE.
        TransformBuilder builder = new TransformBuilder();
        Interceptor[] interceptors = new Interceptor[] { Interceptors.INSTANCE };
        builder.transformation = new TransformBuilder(17, request);
        Chain call = new Chain(builder, interceptors, false);
        TaskSource taskSource = new TaskSource();
        Dispatcher dispatcher = this.dispatcher;
        LoadJob job = new LoadJob(call, taskSource, this.jobSettings);
        // The job id is read from the dispatcher's counter at enqueue time and travels in the
        // message together with this loader.
        int id = dispatcher.counter.get();
        JobMessage message = new JobMessage(job, id, this);
        Handler handler = dispatcher.handler;
        // The message is queued with what = 4, so enqueueLoad returns the task before the job is
        // handled.
        handler.sendMessage(handler.obtainMessage(4, message));
        return taskSource.task;
    }

    public LoadingFactory(Context context, MultiTypeHandler handler, Registry registry, LoaderSettings settings) {
        super(context, handler, registry, settings);
    }
}
