package gz.cyberbrain.cyberhotel.view.swing;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;

import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JInternalFrame;

/**
 * Base of the child windows of a ListWindow. Add cleans the window and sets the creator
 * adapter; Edit fills it, sets the updater adapter and the id of the edited record.
 */
@SuppressWarnings("rawtypes")
public abstract class FillableWindow extends JInternalFrame
{
	private static final long serialVersionUID = 1L;

	public FillableWindow(String title, boolean resizable, boolean closable,
			boolean maximizable, boolean iconifiable)
	{
		super(title, resizable, closable, maximizable, iconifiable);
	}

	/**
	 * Shows the values of the map returned by the list adapter's find.
	 */
	public abstract void fill(HashMap fields);

	public abstract void clean();

	public abstract void setAdapter(SaveAdapter saveAdapter);

	public abstract void setId(Serializable id);

	public abstract Serializable getId();
}
