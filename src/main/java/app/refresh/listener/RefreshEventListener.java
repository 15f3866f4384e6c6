/*
 * Receives every event of a refresh layout cycle: refresh and load-more requests, state changes,
 * and header or footer moves, releases, animation starts and finishes. The moving callbacks carry
 * a dragging flag, a percent value, an offset, the view's height and an extend height. The finish
 * callbacks carry an int success value and a delay. Implementers must supply all of these methods
 * plus those inherited from the parent interfaces.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface RefreshEventListener extends RefreshAndLoadListener, StateChangeListener {
    
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
    
    
    void onHeaderStartAnimation(RefreshHeader header, int headerHeight, int extendHeight);
    
    
    void onHeaderFinish(RefreshHeader header, int success, int delay);
    
    
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
    
    
    void onFooterStartAnimation(RefreshFooter footer, int footerHeight, int extendHeight);
    
    
    void onHeaderReleased(RefreshHeader header, boolean isDragging);
    
    
    void onFooterReleased(RefreshFooter footer, boolean isDragging);
    
    
    void onFooterFinish(RefreshFooter footer, int success, int delay);

}
