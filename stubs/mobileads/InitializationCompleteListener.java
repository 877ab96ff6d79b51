// Stand-in for the mobile ads SDK (initialisation listener interface): told once initialisation has finished.
package mobileads;

public interface InitializationCompleteListener {
    void onInitializationComplete(String status);
}
