package com.telsano.help;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

//JPanel with a tiled background image, or a gradient when there is no image

public class ImagePanel extends JPanel{
  Image backImage;
  /**
   * A null image is kept, and painting then falls back to the gradient.
   */
  public ImagePanel( Image bgImage)  {
    try  {
      backImage = bgImage;
    }catch(Exception e)  {
      System.out.println("Could not get Image");
    }
  }
  /**
   * Tile the image on this panel.
   */
  public void paintComponent( Graphics g0 ){
     System.out.println("inside paint component") ;
     int panelWidth  = getSize().width;
     int panelHeight = getSize().height;
     if(backImage != null)   {
         int imageWidth  = backImage.getWidth( null);
         int imageHeight = backImage.getHeight( null);
         
         // an image that failed to load has no size to step by
         if( imageWidth > 0 && imageHeight > 0 )
           {
             // Tiles start at the top-left corner. For example, a 250-wide panel with a 100-wide
             // image draws at x=0, 100 and 200, and the last tile is clipped.
             for( int panelX = 0; panelX < panelWidth; panelX += imageWidth )
               {
                 for( int panelY = 0; panelY < panelHeight; panelY += imageHeight )
                   {
                         g0.drawImage( backImage, panelX, panelY, this );
                   }
               }
           }
    }else {
          System.out.println("bg is null");
          Graphics2D g = (Graphics2D) g0;
          // The gradient runs from orange at the top-left to yellow at the bottom-right corner.
          g.setPaint( new GradientPaint(0,0,Color.orange,panelWidth,panelHeight,Color.yellow));
          g.fill3DRect(0,0,getSize().width,getSize().height,true);
   }
  }
  
  public void setBackImage(String imgName)  {
       // ImageIcon waits for loading, so the size is known when the repaint tiles it.
       backImage = new ImageIcon(imgName).getImage();
       this.repaint();
  }

}
