package ru.ixtavo.mwmenu.listener;

/**
 * Listener for currency values updates
 */
public interface ICurrencyListener {

    /**
     * Both methods default to doing nothing, so an implementer overrides only the currency it
     * cares about.
     */
    default void onMoneyChanged(double money) {
    }

    default void onMythChanged(double myth) {
    }

}
