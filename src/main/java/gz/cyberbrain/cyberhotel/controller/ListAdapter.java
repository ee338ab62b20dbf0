/*
 * Contract for a list screen's data source: load its rows, find or delete one by id, and supply
 * the creator and updater save adapters.
 */
package gz.cyberbrain.cyberhotel.controller;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public abstract class ListAdapter
{
public abstract SaveAdapter getCreator();
public abstract SaveAdapter getUpdater();
public abstract Vector load();
public abstract void delete(Serializable id);
public abstract HashMap find(Serializable id);
}
