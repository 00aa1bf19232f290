// Plain stand-in for the Getui push SDK (com.igexin.sdk); not the vendor's code.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push client without a push server. It keeps the bound alias in memory and the registered
 * receiver class; {@link #deliverPayload} hands a payload to that receiver as the server would.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final AtomicInteger sequence = new AtomicInteger();
    private Class<? extends GTIntentService> serviceClass;
    private String alias;
    /** The client id this stand-in gives the device. */
    public static final String CLIENT_ID = "stub-client-0001";

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /**
     * Registers the receiver and, as the SDK does once it is online, hands it this device's client
     * id.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.serviceClass = serviceClass;
        try {
            serviceClass.getDeclaredConstructor().newInstance().onReceiveClientId(context, CLIENT_ID);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /**
     * The alias bound now, or null (for tests).
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Delivers a pass-through payload to the registered receiver's onReceiveMessageData, on the
     * calling thread (for tests and the start example). Does nothing before a receiver is
     * registered.
     */
    public static void deliverPayload(Context context, byte[] payload) throws Exception {
        Class<? extends GTIntentService> cls = INSTANCE.serviceClass;
        if (cls == null) {
            return;
        }
        String id = String.valueOf(INSTANCE.sequence.incrementAndGet());
        cls.getDeclaredConstructor().newInstance()
                .onReceiveMessageData(context, new GTTransmitMessage("msg-" + id, "payload-" + id, "task-" + id, payload));
    }
}
