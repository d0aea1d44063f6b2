package app.consent;

public final class ShowOwnerListener implements lc.c_2.a_2 {
    public final ConsentManager owner;
    public ShowOwnerListener(ConsentManager owner){this.owner = owner;}
    
@Override
    public final void a(lc.e_2 error) {
        this.owner.runPendingCallbacks();
    }
}
