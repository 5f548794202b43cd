package app.billing;

public final class NoOpPurchaseListener implements i.d.a.a.b {
    public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

    public NoOpPurchaseListener() {
        super();
    }

}
