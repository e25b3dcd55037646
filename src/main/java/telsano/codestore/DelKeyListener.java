package telsano.codestore;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*

Key listener for the Delete key.

Every key release resets the status bar; when the Delete key
is released on the macro list, CodeStore's deleteMacro
method is called.

*/

class DelKeyListener extends KeyAdapter
{

        CodeStore csInstance;

        public DelKeyListener(CodeStore csInstance)
        {
                this.csInstance = csInstance;
        }

        public void keyReleased(KeyEvent e)
        {
                // The status bar resets on every key release from any component this listener is
                // on, before the Delete check.
                csInstance.statusBar.reset();
                // Delete acts only on the macro list, so the same listener can be attached to
                // other components.
                if((e.getSource() == csInstance.listMacro) &&
                        e.getKeyCode() == KeyEvent.VK_DELETE)
                {
                       csInstance.deleteMacro();
                }
        }

}
