/*
 * Draws a three-by-three prize grid: the center cell is a start button, and a highlight runs
 * around the eight outer cells. A press that begins on the center cell while no draw is running
 * calls the start-click listener. Calling startRandAnim then picks a stop slot and starts a worker
 * thread that advances currentPosition, posts redraws and slows down on its last lap. onDraw
 * recomputes the cell sizes on every frame and paints bundled drawables, or the downloaded images
 * once setpicList has loaded a full set. The worker thread writes the position fields that the UI
 * thread reads while drawing.
 */
package com.business.cn.medicalbusiness.view.raffleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.business.cn.medicalbusiness.R;

import java.io.IOException;
import java.security.SecureRandom;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LuckyDrawView extends View{

    private static final String TAG = "LuckyDrawView";
    /**
     * The worker loop exits once currentLoopCount reaches this value; the slowing lap either sets
     * it to 4 directly or reaches it by wrapping past slot 7.
     */
    private static final int LOOP_COUNT = 4;
    /**
     * Index into positions (ring slot 0..7), not a grid cell index.
     */
    private int currentPosition = 0; // 当前选中的位置
    /**
     * Ring slot 0..7 chosen by startLoop. While it is -1 the slowing lap never matches, the loop
     * still ends when that lap wraps, and the finish switch reports nothing.
     */
    private int stopPosition = -1; // 停止的位置
    private int currentLoopCount = 0; // 当前循环的次数
    private int mWidth ;
    private int mHeight ;
    private int radiusBg ;
    /**
     * Pixel gap between cells and around the border; each axis has four gaps, so innerWidth
     * subtracts four of them.
     */
    private int innerEachGap = dip2px(6);
    private int innerWidth;
    private int innerHeight;
    private int eachHeight;
    private int eachWidth;
    private boolean onTouchCenter = false;

    /**
     *指定每一格抽奖的内容
     */
    private String[] rewardTexts =new String[]{"$0.04","$0.10","$0.80","$0.85","","$3.00","$5.00","$0.15","$0.10"};//中间为开始键，故为空
    /**
     * Drawables in row-major grid order 0..8; index 4 is the start button image.
     */
    private int[]mLuckyPrizes=new int[]{R.drawable.thank_you,R.drawable.thank_you,R.drawable.thank_you,R.drawable.thank_you,
    R.drawable.start_lucky_draw1,R.drawable.thank_you,R.drawable.thank_you,R.drawable.thank_you,
    R.drawable.thank_you};

    /**
     * Maps ring slot to grid cell (rows 0 1 2 / 3 4 5 / 6 7 8), clockwise from top-left: slot 3 is
     * cell 5 on the right edge, and slot 7 is cell 3 on the left edge.
     */
    private int[] positions = new int[]{
            0, 1, 2, 5, 8, 7, 6, 3,
    };
    String start = "Start";
    /**
     * 开始点击的接口
     */
    public interface OnStartClickListener{
        void onStartClick(View view);
    }
    /**
     * 抽奖完成的接口
     */
    public interface OnRandFinishListener{
        void onRandFinish(Integer position);
    }
    private OnStartClickListener listener;
    private OnRandFinishListener randFinishListener;

    private RectF mCenterButtonRectF;
    /**
     * The center button's edges move inward by (1 - scale) * 8% of their own coordinates, so at 1
     * the button fills its whole cell.
     */
    float scale = 1f; // 按下开始键的变化比率
    /**
     * Set when the worker starts and cleared only in the delayed finish callback; while it is true
     * a press on the center button is not armed.
     */
    private boolean isRuning = false;
    /**
     * Runs on a separate thread because it sleeps between steps; it must not run on the UI thread.
     */
    private Runnable action = new Runnable() {
        @Override
        public void run() {
            isRuning = true;
            while (true) {
                if (currentLoopCount >= LOOP_COUNT) {
                    // Cleared in the delayed callback, so the start button ignores touches
                    // during the 500 ms wait.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRuning = false;
                            // Turns the ring slot into the value reported to the listener: slots
                            // 0..2 give 0..2, 3 gives 4, 4 gives 7, 5 gives 6, 6 gives 5, and 7
                            // gives 3. setOnRandFinishListener must have been called before this
                            // runs, because the call has no null check.
                            switch (stopPosition) {
                                case 0:
                                    randFinishListener.onRandFinish(0);
                                    break;
                                case 1:
                                    randFinishListener.onRandFinish(1);
                                    break;
                                case 2:
                                    randFinishListener.onRandFinish(2);
                                    break;
                                case 3:
                                    randFinishListener.onRandFinish(4);
                                    break;
                                case 4:
                                    randFinishListener.onRandFinish(7);
                                    break;
                                case 5:
                                    randFinishListener.onRandFinish(6);
                                    break;
                                case 6:
                                    randFinishListener.onRandFinish(5);
                                    break;
                                case 7:
                                    randFinishListener.onRandFinish(3);
                                    break;
                            }
                        }
                    }, 500);
                    break;
                }
                // Advance first, then wrap: the step after slot 7 returns to slot 0 and counts one
                // lap, so laps 0 to 2 run at a fixed pace.
                currentPosition++;
                if (currentPosition > 7) {
                    currentLoopCount++;
                    currentPosition = 0;
                }
                /*
                 刷新界面上选中的位置
                  */
              post(new Runnable() {
                  @Override
                  public void run() {
                      // Posted because this loop runs off the UI thread, and invalidate belongs on
                      // the UI thread.
                      invalidate();
                  }
              });
                // Lap 3 is the slowing lap; laps before it step every 100 ms.
                if (currentLoopCount == 3) { // 修改这个值即可控制减速的次数 当前数值减速最快。
                    // currentPosition is already 0..7, so % 8 leaves it unchanged. When it equals
                    // stopPosition, forcing the lap count to 4 makes the next iteration exit with
                    // the highlight on that slot.
                    if (currentPosition % 8 == stopPosition) {// 正好循环到停止位置
                        if (currentPosition == stopPosition) {
                            currentLoopCount = 4;
                        }
                    }
                    // The delay grows with the slot: slot 0 waits 100 ms and slot 7 waits 800 ms.
                    // The stop slot still sleeps before the exit check; with stopPosition 3, that
                    // is 400 ms and then the 500 ms delayed callback.
                    SystemClock.sleep((currentPosition + 1) * 100); // 这个值是控制最后几次滚动时的时间间隔
                } else {
                    SystemClock.sleep(100); // 这个值是控制滚动时的速度
                }
            }
        }
    };
    private List<String> picUrlList = new ArrayList<>();
    /**
     * Cumulative percentage bounds for ring slots 0..7, filled by setpicList; startLoop uses the
     * weighted pick only when all eight are present.
     */
    private List<Integer> randList = new ArrayList<>();
    /**
     * Grid-ordered bitmaps: empty, or nine entries with the start button at index 4. It is
     * replaced only on the UI thread.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public LuckyDrawView(Context context){
        this(context,null);
    }

    public LuckyDrawView(Context context,AttributeSet attr){
        this(context,attr,0);
    }
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint cellPaint;
    private Paint cellTextPaint;
    /**
     * Configures the three paints and the press handling; the colors are fixed here and changed
     * per cell in drawNineCell.
     */
    public LuckyDrawView(Context context,AttributeSet attr,int defStyleAtr){

        super(context,attr,defStyleAtr);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeJoin(Paint.Join.ROUND);
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(0xFF9B41F8);

        cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setColor(0xFFFFFFFF);

        cellTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cellTextPaint.setTextSize(sp2px(context, 26));
        cellTextPaint.setColor(0xFFFFFFFF);
        cellTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        cellTextPaint.setAntiAlias(true);

        // mCenterButtonRectF is assigned in drawNineCell, so this hit test relies on the view
        // having been drawn once. ACTION_UP fires the listener whenever ACTION_DOWN armed it,
        // wherever the finger is lifted.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        onTouchCenter = false;
                        int eventX = (int)event.getX();
                        int eventY = (int)event.getY();
                        if(mCenterButtonRectF.contains(eventX,eventY)){
                            if (!isRuning) {
                                if (scale != 1) {
                                    scale = 1;
                                    invalidate();
                                }
                                onTouchCenter = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if(onTouchCenter && listener != null){
                            listener.onStartClick(view);
                        }
                        onTouchCenter = false;
                        break;
                }
                // Consuming every event keeps the rest of the gesture, including ACTION_UP, coming
                // to this listener.
                return true;
            }
        });
    }
    /**
     * 开始抽奖动画
     */
    public void startRandAnim(){

        // Resets the button scale to 1, then picks the stop slot and launches the worker thread.
        startPressScaleAnim();

        startLoop();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes follow the current view size. Example: 300 px wide with a 12 px gap gives
        // innerWidth 252 and eachWidth 84.
        mWidth = getWidth();
        mHeight = getHeight();
        radiusBg = mWidth/40;
        innerWidth = mWidth - innerEachGap*4;
        innerHeight = mHeight - innerEachGap*4;
        eachWidth = innerWidth / 3;
        eachHeight = innerHeight / 3;
        drawNineCell(canvas);
    }

    private void drawNineCell(Canvas canvas){
        RectF rect = new RectF();
        for (int i = 0; i < 9; i++) {
            // Column is i % 3 and row is i / 3. For cell 5 that is column 2, row 1, so left = gap
            // + 2 * (eachWidth + gap).
            int left_X = innerEachGap + (i%3)*(eachWidth+innerEachGap);
            int top_Y = innerEachGap + (i/3)*(eachHeight+innerEachGap);
            rect.set(left_X,top_Y,left_X+eachWidth,top_Y+eachHeight);
            if(i == 4){
                // 中间的位置绘制一个按钮
                cellPaint.setColor(0xFFFFE535);
                bgPaint.setColor(0xFFFF356B);
                rect.set(rect.left+rect.left*(1-scale)*0.08f,rect.top+rect.top*(1-scale)*0.08f,
                        rect.right-rect.right*(1-scale)*0.08f,rect.bottom-rect.bottom*(1-scale)*0.08f);

                canvas.drawRoundRect(rect,radiusBg+20,radiusBg+20,cellPaint);
                // Copies the outer button rect before it is inset, so the touch target covers the
                // yellow border as well.
                mCenterButtonRectF = new RectF(rect);
                // Inset by 10 dp on every side to draw the inner face.
                rect.set(rect.left+dip2px(10),rect.top+dip2px(10),rect.right-dip2px(10),rect.bottom-dip2px(10));
                canvas.drawRoundRect(rect,radiusBg,radiusBg,bgPaint);
                cellTextPaint.setColor(0xFFFFFFFF);
                float  left = rect.left*92/100;
                float top = rect.top*90/100;
                // The drawable is decoded and rescaled on every frame.
                Bitmap dismiss = BitmapFactory.decodeResource(getResources(), mLuckyPrizes[i]);
                Bitmap tmpd = Bitmap.createScaledBitmap(dismiss, eachWidth, eachHeight,false);
                canvas.drawBitmap(tmpd, left, top, null);

            }else {
                // Only the cell that the current ring slot maps to gets the highlight colors.
                if (positions[currentPosition] == i) {
                    cellPaint.setColor(0xFFFCBABB);
                    cellTextPaint.setColor(0xFFFFFFFF);
                } else {
                    cellPaint.setColor(0xFFFFFFFF);
                    cellTextPaint.setColor(0xFFFF5A00);
                }
                canvas.drawRoundRect(rect, radiusBg+15,radiusBg+15,cellPaint);
                float  left = rect.left;
                float top = rect.top;
                // 网络图片加载完成后使用网络图片，否则使用默认图片
                if(bitmapList.size() >= 9){
                    Bitmap  dismiss = Bitmap.createScaledBitmap(bitmapList.get(i), eachWidth, eachHeight,false);
                    canvas.drawBitmap(dismiss, left, top, null);
                }else{
                    Bitmap dismiss = BitmapFactory.decodeResource(getResources(), mLuckyPrizes[i]);
                    Bitmap  tmp = Bitmap.createScaledBitmap(dismiss, eachWidth, eachHeight,false);
                    canvas.drawBitmap(tmp, left, top, null);
                }



            }
        }
    }

    /**
     * rates are indexed by grid cell and need at least nine entries (cell 4 is skipped). Sums are
     * taken in ring order, cells 0,1,2,5,8,7,6,3. Example: 10 for cell 8 and 10 for each other
     * outer cell gives bounds 10,20,30,40,50,60,70,80.
     */
    public void setpicList(List<String> strings,List<Integer> rates){

        picUrlList.clear();
        picUrlList.addAll(strings);

        randList.clear();
        randList.add(rates.get(0));
        randList.add(rates.get(0)+rates.get(1));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2)+rates.get(5));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2)+rates.get(5)+rates.get(8));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2)+rates.get(5)+rates.get(8)+rates.get(7));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2)+rates.get(5)+rates.get(8)+rates.get(7)+rates.get(6));
        randList.add(rates.get(0)+rates.get(1)+rates.get(2)+rates.get(5)+rates.get(8)+rates.get(7)+rates.get(6)+rates.get(3));
        // The download runs off the UI thread because Android refuses network access on the main
        // thread. The result is applied through post, so bitmapList changes only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap[] tmp = getBitmapFromURL(picUrlList);
                    final List<Bitmap> loaded = new ArrayList<>();
                    for (int i = 0; i < tmp.length; i++) {
                        loaded.add(tmp[i]);
                    }
                    // Any failed URL leaves a null, and then the whole set is dropped and the
                    // drawables stay. With eight URLs in grid order without the center, inserting
                    // the button at 4 yields the nine cells.
                    if(loaded.size() >= 8 && !loaded.contains(null)){
                        loaded.add(4, BitmapFactory.decodeResource(getResources(), mLuckyPrizes[4]));
                        post(new Runnable() {
                            @Override
                            public void run() {
                                bitmapList.clear();
                                bitmapList.addAll(loaded);
                                freshView();
                            }
                        });
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    public void setOnStartClickListener(OnStartClickListener listener){
        this.listener = listener;
    }

    public void setOnRandFinishListener(OnRandFinishListener ListenerRand){
        this.randFinishListener = ListenerRand;
    }

    /**
     * Baseline offset that centers text vertically: (descent - ascent) / 2 - descent. Example:
     * ascent -24 and descent 6 give height 30 and an offset of 9.
     */
    private float getTextDiffY(Paint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        float textDiff =  Math.abs(height)/2 - fm.descent;
        return textDiff;
    }

    /**
     * 开始循环滚动
     */
    private void startLoop() {
        // Resets the lap count and position so each run makes the same number of laps before the
        // slowing lap.
        currentLoopCount = 0;
        if(randList.size() >= 8){
                // rand is 0..99, and it lands on the first ring position whose cumulative bound
                // is greater than rand. A value equal to a bound falls to the next position. If
                // rand reaches or passes the last bound (rates summing to less than 100), no
                // branch matches and stopPosition keeps its previous value, which starts at -1.
                int  rand = random.nextInt(100);
                if(rand >= 0 && rand < randList.get(0)){
                    stopPosition = 0;
                }else if(rand >= randList.get(0) && rand < randList.get(1) ){
                    stopPosition = 1;
                }else if(rand >= randList.get(1) && rand < randList.get(2) ){
                    stopPosition = 2;
                }else if(rand >= randList.get(2) && rand < randList.get(3) ){
                    stopPosition = 3;
                }else if(rand >= randList.get(3) && rand < randList.get(4) ){
                    stopPosition = 4;
                }else if(rand >= randList.get(4) && rand < randList.get(5) ){
                    stopPosition = 5;
                }else if(rand >= randList.get(5) && rand < randList.get(6) ){
                    stopPosition = 6;
                }else if(rand >= randList.get(6) && rand < randList.get(7) ){
                    stopPosition = 7;
                }
        }else{
            // Without rates, the stop slot is uniform over 0..6.
            int  rand = (random.nextInt(7));
            stopPosition = rand;
        }
        currentPosition = 0;
        new Thread(action).start();
    }

    private void startPressScaleAnim() {
        // Runs from 1 to 1 over 300 ms, so each update sets scale back to 1 and redraws.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) (animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * @param dpValue The value of dp value.
     * @return px The value of px value.
     */
    public static int dip2px(float dpValue) {
        // Uses the system display density rather than a view context. At density 2, 6 dp gives
        // (int)(12.5), which is 12 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * sp 转换为 px
     * @param context 上下文环境
     * @param spVal sp尺寸
     * @return the value of px value.
     */
    public static int sp2px(Context context, float spVal) {
        // scaledDensity includes the user's font scale; 26 sp at 3.0 gives 78 px.
        return (int) (0.5f + spVal
                * context.getResources().getDisplayMetrics().scaledDensity);
    }/**
     * 获取网络图片
     * @param urlList    url集合
     * @return Bitmap数组
     * @throws MalformedURLException 异常处理
     */
    public static Bitmap[] getBitmapFromURL(List<String> urlList) throws MalformedURLException {
        // One slot per URL, in order. A slot stays null on a non-200 response, an IOException or
        // undecodable data. A malformed URL throws out of the method and skips all the remaining
        // URLs.
        Bitmap[] bitmap = new Bitmap[urlList.size()];
        for(int i = 0; i < urlList.size(); i++){
            URL mUrl = new URL(urlList.get(i));
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) mUrl.openConnection();
                // Only the connect timeout is set; reads use the connection default.
                httpURLConnection.setConnectTimeout(5*1000);
                httpURLConnection.setRequestMethod("GET");
                if(httpURLConnection.getResponseCode() == 200){
                    InputStream inputStream = httpURLConnection.getInputStream();
                    try {
                        Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                        bitmap[i] = mBitmap;
                    } finally {
                        // Closing in finally releases the stream even if decoding throws; the
                        // connection is then disconnected in the outer finally.
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        return bitmap;
    }

    private void freshView(){
        // postInvalidate works from any thread, unlike invalidate.
        this.postInvalidate();
    }
}
