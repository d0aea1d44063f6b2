package render;

public final class DefaultOptionsSupplier implements kq.a_2 {
    public static final DefaultOptionsSupplier INSTANCE = new DefaultOptionsSupplier();

    @Override
    public final Object invoke() {
        th.b_2 options = new th.b_2();
        options.i = false;
        options.j = true;
        return options;
    }
}
