package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.SolvaZoMain;

public class StatusPanel extends JPanel {
    public StatusPanel() {
        initComponents();
        detailsPane.addHyperlinkListener(new HyperlinkOpener2(this));
        ((HTMLEditorKit)this.statusPane.getEditorKit()).setStyleSheet(LookAndFeelDefaults.getStyleSheet2());
        ((HTMLEditorKit)detailsPane.getEditorKit()).setStyleSheet(LookAndFeelDefaults.getStyleSheet2());
        this.statusPane.setBackground(new Color(0, 0, 0, 0));
        this.statusPane.setForeground(SolvaZoMain.accentColor);
        
        this.updateState(SolvaZoMain.cacheManager.isAvailable());
    }

    private void updateState(boolean available) {
        if(available){
            detailsPane.setText(SolvaZoMain.cacheManager.getDetails());
            String s = StringUnmasker.unmask("");
            if(SolvaZoMain.cacheManager.isHighestLevel()){
                s += " " + LocalizedText.get(com.drew.lang.Aux.j(""));
            }else if(SolvaZoMain.cacheManager.isUpperLevel()){
                s += " " + LocalizedText.get(StringUnmasker.unmask(""));
            }else if(SolvaZoMain.cacheManager.isMiddleLevel()){
                s += " " + LocalizedText.get(com.drew.lang.Aux.j(""));
            }else if(SolvaZoMain.cacheManager.isLowerLevel()){
                s += " " + LocalizedText.get(StringUnmasker.unmask(""));
            }else if(SolvaZoMain.cacheManager.isBaseLevel()){
                s += " " + LocalizedText.get(com.drew.lang.Aux.j(""));
            }else if(SolvaZoMain.cacheManager.isEntryLevel()){
                s += " " + LocalizedText.get(StringUnmasker.unmask(""));
            }else{
                s += " " + LocalizedText.get(com.drew.lang.Aux.j(""));
            }
            s += ""+ LocalizedText.get(StringUnmasker.unmask("")) +"";
            statusPane.setText(s);
            resetButton.setEnabled(true);
            browseButton.setEnabled(false);
        }else{
            this.statusPane.setText("");
            detailsPane.setText("" + LocalizedText.get(com.drew.lang.Aux.j("")) + "");
            resetButton.setEnabled(false);
            browseButton.setEnabled(true);
        }
        SolvaZoMain.mainWindow.refresh();
    }

    final void onConfirmClear(ActionEvent event) {
        int result = -1;
        result = OptionDialogs.showOptionDialogForResult(
                this, 
                LocalizedText.get(StringUnmasker.unmask("")),
                LocalizedText.get(com.drew.lang.Aux.j("")),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                new String[]{LocalizedText.get("YES"), LocalizedText.get("")},
                LocalizedText.get(""));
      	
        if(result != 0)
            return;
                  
        if (SolvaZoMain.cacheManager.reset()){
            SolvaZoMain.mainWindow.showMessage(
                    "", 
                    LocalizedText.get(
                        StringUnmasker.unmask("")),
                    true);
            updateState(false);
        }else{
            SolvaZoMain.mainWindow.showMessage(
                    "", 
                    LocalizedText.get(
                        com.drew.lang.Aux.j("")),
                    true);
        }

    }

    final void onBrowse(ActionEvent event) {
        final JFileChooser chooser = new JFileChooser();
        chooser.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        chooser.setSize(new Dimension(800, 600));
        chooser.setPreferredSize(new Dimension(800, 600));
        chooser.setFileFilter(new ImageFileFilter(this));
      
        int result = chooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            boolean success = false;

            try{
                if(!SolvaZoMain.cacheManager.load(file.getAbsolutePath()))
                    throw new IOException();
                
                if(!SolvaZoMain.cacheManager.isAvailable())
                    throw new IOException();

            }catch(IOException ie){
                detailsPane.setText(com.drew.lang.Aux.j(""));
                SolvaZoMain.mainWindow.showError(
                        LocalizedText.get(StringUnmasker.unmask("")), 
                        LocalizedText.get(com.drew.lang.Aux.j("")),
                        true);
                updateState(false);
                return;
            }
            updateState(true);
            SolvaZoMain.mainWindow.showMessage(
                    LocalizedText.get(StringUnmasker.unmask("")), 
                    LocalizedText.get(com.drew.lang.Aux.j("")),
                    true);
        }
    }

    final void closeWindow(ActionEvent evt) {
        getTopLevelAncestor().setVisible(false);
    }

    private void initComponents() {
        this.titleLabel = new JLabel();
        this.closeButton = new JButton();
        this.statusPane = new JEditorPane();
        this.browseButton = new JButton();
        this.resetButton = new JButton();
        this.detailsScroll = new JScrollPane();
        detailsPane  = new JEditorPane();
       
        setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        titleLabel.setText(LocalizedText.get(StringUnmasker.unmask("")));
        closeButton.setText(LocalizedText.get(com.drew.lang.Aux.j("")));
        closeButton.addActionListener(new CloseButtonListener(this));
        statusPane.setEditable(false);
        statusPane.setBorder(null);
        statusPane.setContentType(StringUnmasker.unmask(""));
        statusPane.setText(LocalizedText.get(com.drew.lang.Aux.j("")));
        statusPane.setOpaque(false);
        browseButton.setText(LocalizedText.get(StringUnmasker.unmask("")));
        browseButton.setMaximumSize(new Dimension(200, 23));
        browseButton.addActionListener(new ActionForwarder18(this));
        resetButton.setText(LocalizedText.get(com.drew.lang.Aux.j("")));
        resetButton.setMaximumSize(new Dimension(200, 23));
        resetButton.setName("");
        resetButton.addActionListener(new ActionForwarder4(this));
  		
        detailsScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        detailsPane.setEditable(false);
        detailsPane.setContentType(StringUnmasker.unmask(""));
        detailsScroll.setViewportView(detailsPane);

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.statusPane, GroupLayout.Alignment.TRAILING, -1, 594, 32767)
            .addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(closeButton))
            .addComponent(detailsScroll)
            .addComponent(titleLabel)
            .addGroup(layout.createSequentialGroup().addComponent(browseButton, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(resetButton, -2, -1, -2)));
        layout.linkSize(0, new Component[] {browseButton, resetButton});
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.statusPane, -2, -1, -2)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(browseButton, -2, -1, -2).addComponent(resetButton, -2, -1, -2))
                .addGap(18, 18, 18)
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsScroll, -1, 284, 32767)
                .addGap(18, 18, 18)
                .addComponent(closeButton)));
    }

    private JButton resetButton;
    private JScrollPane detailsScroll;

    private JButton closeButton;
    private JLabel titleLabel;
    private JEditorPane detailsPane;
    private JEditorPane statusPane;
    private JButton browseButton;

}
