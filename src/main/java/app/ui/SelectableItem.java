package app.ui;

/** A row of the paywall's plan list: a store product or one of its subscription options. */
public abstract class SelectableItem {
}
