package gz.cyberbrain.cyberhotel.view.swing;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;

import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JInternalFrame;

/**
 * Base of the windows driven by a ToolsPanel. The panel steps through the adapter's items and
 * calls these methods to show, edit, lock and save the current one.
 */
@SuppressWarnings("rawtypes")
public abstract class ToolsWindow extends JInternalFrame
{
	private static final long serialVersionUID = 1L;

	public ToolsWindow(String title, boolean resizable, boolean closable,
			boolean maximizable, boolean iconifiable)
	{
		super(title, resizable, closable, maximizable, iconifiable);
	}

	/**
	 * Shows the values of the map returned by the adapter's find.
	 */
	public abstract void fill(HashMap fields);

	public abstract void clean();

	public abstract void cleanErrors();

	public abstract void lock();

	/**
	 * May throw UnsupportedOperationException, which the ToolsPanel catches.
	 */
	public abstract void unlock();

	public abstract void update();

	/**
	 * @return true when there are errors to show.
	 */
	public abstract boolean showErrors();

	public abstract Serializable getId();

	public abstract void setId(Serializable id);

	public abstract void setAdapter(SaveAdapter saveAdapter);
}
