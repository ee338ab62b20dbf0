package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageFileView;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageFilter;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImagePreview;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * It is the window specific to add or edit a banking entity
 * It always is composed by this parts:
 *     >> Name
 *     >> Logo
 */
public class BankingWindow extends FillableWindow {

			private static final long serialVersionUID = 1L;
			
			//parameters that will be used in the board
			private JInternalFrame owner = null;
			private Serializable id     = null;
			private String dialogTitle = null;
			private String dialogMessage = null;
			private SaveAdapter saveAdapter = null;
			
			//the different boards that compound the window
			private JPanel jContentPane       = null;
			private JLabel nameLabel          = null;
			private JTextField nameTextField  = null;
			private JTextField logoTextField  = null;
			private JButton exploreButton     = null;
			private JLabel pathLabel          = null;
			private JLabel logoLabel          = null;
			private JFileChooser jFileChooser = null;
			private JButton saveButton        = null;
			private JButton cancelButton      = null;
			private InfoPanel infoPanel       = null;
			
			
			
			public BankingWindow() {
				super("", false, true, false, true);
				initialize();
			}
			
			
			//here all the public accessors of the board
			public void setOwner(JInternalFrame frame){
				this.owner = frame;
			}
			public JInternalFrame getOwner(){
				return this.owner;
			}
			public void setDialogTitle(String dialog){
				this.dialogTitle = dialog;
			}
			public void setDialogMessage(String message){
				this.dialogMessage = message;
			}
			public String getDialogTitle(){
				return this.dialogTitle;
			}
			public String getDialogMessage(){
				return this.dialogMessage;
			}
			public void setAdapter(SaveAdapter adapter){
				this.saveAdapter = adapter;
			}
			public SaveAdapter getAdapter(){
				return this.saveAdapter;
			}
			public void setId(Serializable id){
				this.id = id;
			}
			public Serializable getId(){
				return this.id;
			}
			//here all the private methods of the board
			private void initialize() {
					this.setSize(622, 235);
					this.setLocation(387, 0);
					//the user cannot resize the window
					this.setResizable(false);
					//the window is disposed when the user closes it
					this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
					this.setContentPane(getJContentPane());
					//When the user close this internalframe it is automatically cleaned
					//so all the values can be null
					this.addInternalFrameListener(new InternalFrameAdapter() {
						public void internalFrameClosing(InternalFrameEvent e) {
							clean();
							dispose();
						}
					});
			}
			private JPanel getJContentPane() {
				if (jContentPane == null) {
						logoLabel = new JLabel();
						logoLabel.setBounds(new Rectangle(497, 65, 104, 65));
						logoLabel.setText("");
						pathLabel = new JLabel();
						pathLabel.setBounds(new Rectangle(24, 117, 49, 16));
						pathLabel.setText(Locale.get("BankingWindow.pathLabel"));
						nameLabel = new JLabel();
						nameLabel.setBounds(new Rectangle(24, 72, 49, 16));
						nameLabel.setText(Locale.get("BankingWindow.nameLabel"));
						jContentPane = new JPanel();
						jContentPane.setLayout(null);
						jContentPane.add(getNameTextField(), null);
						jContentPane.add(getLogoTextField(), null);
						jContentPane.add(getExploreButton(), null);
						jContentPane.add(logoLabel, null);
						jContentPane.add(nameLabel, null);
						jContentPane.add(pathLabel, null);
						jContentPane.add(getSaveButton(), null);
						jContentPane.add(getCancelButton(), null);
						jContentPane.add(getInfoPanel(),null);
				}
				return jContentPane;
			}
			private JTextField getNameTextField() {
				if (nameTextField == null) {
						nameTextField = new JTextField();
						nameTextField.setBounds(new Rectangle(81, 72, 405, 20));
				}
				return nameTextField;
			}
			private JTextField getLogoTextField() {
					if (logoTextField == null) {
							logoTextField = new JTextField();
							logoTextField.setBounds(new Rectangle(81, 113, 365, 20));
							logoTextField.setEditable(false);
					}
					return logoTextField;
			}
			
			private JButton getExploreButton() {
				if (exploreButton == null) {
						exploreButton = new JButton();
						exploreButton.setBounds(new Rectangle(452, 113, 34, 18));
						exploreButton.setText("...");
						exploreButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								if (jFileChooser == null) {
									jFileChooser = new JFileChooser();
									jFileChooser.addChoosableFileFilter(new ImageFilter());
									jFileChooser.setAcceptAllFileFilterUsed(false);
									jFileChooser.setFileView(new ImageFileView());
									jFileChooser.setAccessory(new ImagePreview(jFileChooser));
								}
								int returnVal = jFileChooser.showDialog(BankingWindow.this,Locale.get("JFileChooser.approveButton"));
								if (returnVal == JFileChooser.APPROVE_OPTION) {
									File file = jFileChooser.getSelectedFile();
									ImageIcon image = new ImageIcon(file.getPath());
									ImageIcon resizedImage = new ImageIcon(image.getImage().getScaledInstance(104, 65, java.awt.Image.SCALE_SMOOTH));
									logoLabel.setIcon(resizedImage);
									logoTextField.setText(file.getPath());
								}
								jFileChooser.setSelectedFile(null);
							}
						});
				}
				return exploreButton;
			}
			
			private JButton getSaveButton() {
				if (saveButton == null) {
						saveButton = new JButton();
						saveButton.setText(Locale.get("BankingWindow.saveButton"));
						saveButton.setBounds(new Rectangle(411, 151, 91, 20));
						saveButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								//1.-save the Banking
								//get the hashmap ready for introducing the data in the DB
								HashMap<String,Object> attrs = new HashMap<String,Object>();
								//Always it is necessary to get an ID that represents this instance
								attrs.put("id", getId());
								attrs.put("name", getNameTextField().getText());
								attrs.put("logo", getLogoTextField().getText());
								String message = getDialogMessage();
								String title = getDialogTitle();
								//save the information
								getAdapter().save(attrs);
								//after checking every data we do not have any error, everything is correct
								//so we can go ahead showing the results of the save operation and close our
								//window, but remeber to refresh the information of the list window before
								if(!inputErrors()){
									//create the dialog of success operation
									Object[] options = {Locale.get("JOptionPane.Ok")};
								    int n = JOptionPane.showOptionDialog(null,
								    			message,
								    			title,
								    			JOptionPane.YES_NO_OPTION,
								    			JOptionPane.INFORMATION_MESSAGE,
								    			null,options,options[0]);
								    if (n == JOptionPane.YES_OPTION || n == JOptionPane.CLOSED_OPTION) {
								    	//2.-refresh the list box so we can see the result
								    	ListWindow list = (ListWindow)getOwner();
								    	list.loadList();
								    	//3.-and finally close and clean the window
								    	clean();
								    	dispose();
								    }
								}
							}
						});	
				}
				return saveButton;
			}


			private JButton getCancelButton() {
				if (cancelButton == null) {
						cancelButton = new JButton();
						cancelButton.setText(Locale.get("BankingWindow.cancelButton"));
						cancelButton.setBounds(new Rectangle(510, 151, 91, 20));
						cancelButton.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								clean();
								dispose();
							}
						});
				}
				return cancelButton;
			}
			
			private InfoPanel getInfoPanel(){
				if(infoPanel == null){
					infoPanel = new InfoPanel();
					infoPanel.setBounds(0,0,this.getWidth(),50);
				}
				return infoPanel;
			}
			public void setInfoPanel(InfoPanel ipanel){
				//1.-remove from the JContenPanel the old InfoPanel
				jContentPane.remove(infoPanel);
				infoPanel = ipanel;
				jContentPane.add(infoPanel);
			}
			
			//here the public methods of this board
			/**
			 * This method fill the fields of the window
			 */
			public void fill(HashMap fields){
				getNameTextField().setText((String)fields.get("name"));
				getLogoTextField().setText((String)fields.get("logo"));
				//the image is special and should be managed in another way
				ImageIcon image = new ImageIcon((String)fields.get("logo"));
				logoLabel.setIcon(new ImageIcon(image.getImage().getScaledInstance(104, 65, java.awt.Image.SCALE_SMOOTH)));
			}
			/**
			 * Reset all the defaults values of the internal frame window
			 */
			public void clean(){
				//clean all the error values
				getInfoPanel().setInfoText(getInfoPanel().getInfoText());
				//clean the content of the different fields
				getNameTextField().setText("");
				getLogoTextField().setText("");
				//reset the borders of the fields, in case of eny error
				getNameTextField().setBorder(UIManager.getBorder("TextField.border"));
				//reset the image
				logoLabel.setIcon(null);
			}
			/**
			 * This method checks whether the first error concerns the name field and sets the apropoed labels
			 */
			private boolean inputErrors(){
				if(!ErrorsHandler.getErrors().isEmpty() && ErrorsHandler.getErrorAt(0).getItem().equals("name")){
					getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("BankingWindow.errors.name")+"</html>");
					getNameTextField().setBorder(new LineBorder(Color.red,2));
					//simply to warn the user about the error
					Toolkit.getDefaultToolkit().beep();
					return true;
				}
				return false;
			}
}
