package telsano.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Paints a background behind child components: a gradient when there is no image, otherwise the
 * image tiled or stretched.
 */
public class RSRImagePanel extends JPanel {

    
    Image backImage;
    boolean tileSupported;

    /**
     * @param backImage the background image, or null for a gradient background
     * @param tileSupported whether the image is tiled instead of stretched
     */
    public RSRImagePanel(Image backImage, boolean tileSupported) {

        try {
            this.backImage = backImage;
            this.tileSupported = tileSupported;
        } catch (Exception ex) {
            System.out.println("Could not get Image");
        }
    }

    /**
     * @return boolean
     */
    public boolean isTileSupported() {
        return tileSupported;
    }

    /**
     * @param g Graphics
     */
    @Override
    public void paintComponent(Graphics g) {
	int width = this.getSize().width;
	int height = this.getSize().height;
        if(backImage==null){
            Graphics2D gd = (Graphics2D)g;
            // The diagonal gradient is rebuilt from the current size on every paint, so it always
            // spans the whole panel.
            gd.setPaint(new GradientPaint(0,0,Color.gray,width,height,Color.lightGray));
            gd.fillRect(0, 0, getSize().width, getSize().height);
        }
        else{
	// The size is -1 while it is still unknown. Tiling then falls through to stretching.
	int iWidth = backImage.getWidth(null);
	int iHeight = backImage.getHeight(null); 
        
           // tiling needs a known, positive image size
           if(tileSupported && iWidth > 0 && iHeight > 0){
	// Paint the tiles.
        	for(int i=0; i<width; i+= iWidth) {
                    for(int j=0; j<height; j+= iHeight) {
                    // Tiles are drawn at natural size. For example, a 100x50 image in a 250x120
                    // panel gives 3x3 tiles, with the last row and column clipped.
                    g.drawImage(backImage, i, j, this);		
                }
            }
                return;
            }
            
        g.drawImage(backImage,0,0,width,height,this);
        }
	 
    }
    
    /**
     * @param name String
     */
    public void setBackImage(String name){
        // ImageIcon waits for loading, so the image size is normally known by the repaint.
        backImage = new ImageIcon(name).getImage();
        this.repaint();
    }
    
    /**
     * @param isTileSupported boolean
     */
    public void setTileSupported(boolean isTileSupported){
        tileSupported = isTileSupported;
        this.repaint();
    }
}
