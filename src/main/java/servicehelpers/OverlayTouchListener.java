package servicehelpers;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * The floating icon's touches. A drag moves the icon and shows the menu where updateMenuPosition
 * puts it; on release the menu hides and the icon is snapped into the screen. A release that has
 * not moved beyond the touch slop is a tap, which sends the copy broadcast.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final CopyService service;

    public OverlayTouchListener(CopyService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) CopyService.floatingView.getLayoutParams();
        int dx = (int) event.getRawX() - service.lastX;
        int dy = (int) event.getRawY() - service.lastY;
        int slop = ViewConfiguration.get(service).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The icon's position and the finger's position when the drag starts.
                service.dragStartX = params.x;
                service.dragStartY = params.y;
                service.lastX = (int) event.getRawX();
                service.lastY = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return true;
                }
                params.x = service.dragStartX + dx;
                params.y = service.dragStartY + dy;
                CopyService.windowManager.updateViewLayout(CopyService.floatingView, params);
                CopyService.menuView.setVisibility(View.VISIBLE);
                service.updateMenuPosition();
                return true;
            case MotionEvent.ACTION_UP:
                CopyService.menuView.setVisibility(View.GONE);
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    service.sendBroadcast(new Intent("copy_broadcast").setPackage(service.getPackageName()));
                } else {
                    service.snapToEdge(params.x);
                }
                return true;
            default:
                return false;
        }
    }
}
