// Stand-in for the collection SDK's base collector: runs one collection on its handler and keeps what the collector reports.
package com.melvarex.x.collect;

import android.os.Handler;

import java.util.List;

public abstract class BaseCollector<R, M, E> {

    public enum Status {
        IDLE, COMPLETE
    }

    private final String name;
    private final Handler handler;
    private List<R> result;
    private E extra;
    private String error;
    private Status status = Status.IDLE;
    private Status nextStatus = Status.IDLE;
    private Runnable onComplete;

    public BaseCollector(String name, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    protected abstract M openManager(CollectRequest request);

    protected abstract void clearSamples();

    protected abstract void startListening(CollectRequest request, M manager);

    public abstract boolean initSensor();

    public abstract String[] getPermissions();

    protected abstract void stopListening();

    /** Starts a run on the collector's handler; done runs once the run is complete or could not start. */
    public void collect(final CollectRequest request, final Runnable done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onComplete = done;
                M manager = openManager(request);
                if (!initSensor()) {
                    complete();
                    return;
                }
                clearSamples();
                startListening(request, manager);
            }
        });
    }

    public List<R> getResult() {
        return result;
    }

    public E getExtra() {
        return extra;
    }

    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    protected void reportError(String error) {
        this.error = error;
    }

    protected void setResult(List<R> result) {
        this.result = result;
    }

    protected void setExtra(E extra) {
        this.extra = extra;
    }

    /** Status now, and the one it goes to once the run is complete. */
    protected void setStatus(Status status, Status next) {
        this.status = status;
        this.nextStatus = next;
    }

    protected void complete() {
        status = nextStatus;
        Runnable done = onComplete;
        onComplete = null;
        if (done != null) {
            done.run();
        }
    }
}
