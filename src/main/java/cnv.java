/*
 * A nine-box grab game drawn on a canvas and timed by its own thread. resimler loads the images,
 * splits the screen into a 3x3 grid and fills ks. On each timer tick, run calls ping, which makes
 * one random box active. A number key 1 to 9 grabs that box if it is the active one. gamestate
 * decides what paint draws and how keyPressed reacts. The game thread, paint and the key handlers
 * all read and write the same fields (time, click, score, late, ks) with no locking.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cnv
    extends Canvas

    implements Runnable {


  public  hlpvs h;




  /**
   * paint sets this when it counts a grab. run then busy-waits one second and clears it, so the
   * grab image stays on screen before the next ping hides the box.
   */
  public  boolean late;
  public  int frame;
    /**
     * Index of the box ping made active. hazir sets it to 10, which matches no box until the first
     * ping.
     */
    public int atsayi;
    /**
     * Presses left. Each key press costs one and each grab gives one back. check ends the game
     * once it drops below 1.
     */
    public int click;

    public int gamestate;//0 missing resource 1 splash
                          //2 main game//3 level complete //4 gameover
                          //5 game over with score

   public  int grabnum = 10; //numbers that are clicked are grabbed here

   public  boolean gameover; //for thread

    /**
     * Flips on every press and is set true on release. The timer only ticks while this is true,
     * and a digit is only mapped to a box on the press that makes it false.
     */
    public  boolean released;
    public  Image splash;
    public  Image[] nums = new Image[9];
    public  Image dm;
    public  Image boobs;
    public  Image grab;
    /**
     * Holds "ok" while every image has loaded, otherwise the path of the last image that failed.
     * It is compared with == against the literal "ok".
     */
    public String conts;

    public  String[] imList = new String[6];

    public int wd;
    public int he;

    //the nine boxes of the grid
    public  kutu[] ks = new kutu[9];
    public  int level;

    public Image back;
    /**
     * Millisecond clock values cut down to int. The subtraction in run still gives the right
     * elapsed time, because int arithmetic wraps.
     */
    public int timenow;
    public int timeold;
    public  int time;
    /**
     * Bonus carried into the next level. check sets it to half the time left, and tclick to a
     * third of the clicks left.
     */
    public int ttime;
    public  int tclick;
    //random source for picking the active box
     public Random Rnd = new Random();



      /**
       * Vertical position and step of the bouncing splash image on the game-over screen.
       */
      public int goy = 0;
      public int vy = 3;

      public int score;

    /**
     * resimler must run first, because hazir uses ks and h, which resimler creates.
     */
    public cnv() {
        resimler();
        hazir();
    }

    /**
     * Resets the counters, boxes and state for a new game. It never sets conts back to "ok", so
     * after an image has failed, gamestate stays 0.
     */
    public void hazir() {
        frame=0;
       gameover=false;
       released= true;
       atsayi=10;
       click=18;
       score=0;
       h.score = score;
       level=0;
        gamestate=1;
        timenow=(int)System.currentTimeMillis();
        timeold=(int)System.currentTimeMillis();
        time=100;
        late=false;
        try {
         splash = Image.createImage("/splash.png");
        } catch (IOException ex) {
      conts="/splash.png";
        }
        for (int i=0;i<9;i++){ks[i].aktif=false; ks[i].gorunur=true;
        ks[i].grabbed=false;}
        // Any earlier image failure forces the error screen.
        if(conts!="ok"){gamestate=0;}
    }




    public void resimler() {
    	conts="ok";
        wd = getWidth();
        he = getHeight();

        h = new hlpvs();
        // Grid row height, leaving the bottom strip for the status bar. Example: he=320 gives
        // hd=100, so rows start at y=0, 100 and 200. wd=240 gives columns 80 wide.
        int hd=(he-20)/3;
         ks[0]=new kutu(0,0,(wd/3),hd);
         ks[1]=new kutu((wd/3),0,(wd/3),hd);
         ks[2]=new kutu(2*(wd/3),0,(wd/3),hd);
         ks[3]=new kutu(0,hd,(wd/3),hd);
         ks[4]=new kutu((wd/3),hd,(wd/3),hd);
         ks[5]=new kutu(2*(wd/3),hd,(wd/3),hd);
         ks[6]=new kutu(0,2*hd,(wd/3),hd);
         ks[7]=new kutu((wd/3),2*hd,(wd/3),hd);
         ks[8]=new kutu(2*(wd/3),2*hd,(wd/3),hd);
        
        imList[0] = "/01.png";
        imList[1] = "/02.png";
        imList[2] = "/03.png";
        imList[3] = "/04.png";
        imList[4] = "/05.png";
        imList[5] = "/06.png";
        // Each failed load overwrites conts, so the error screen names only the last missing file.
        try {back = Image.createImage(imList[0]);} catch (IOException ex) {conts=imList[0];}
        try {dm = Image.createImage("/dume.png");} catch (IOException ex) {conts="/dume.png";}
        try {nums[0] = Image.createImage("/1.png");} catch (IOException ex) {conts="/1.png";}
        try {nums[1] = Image.createImage("/2.png");} catch (IOException ex) {conts="/2.png";}
        try {nums[2] = Image.createImage("/3.png");} catch (IOException ex) {conts="/3.png";}
        try {nums[3] = Image.createImage("/4.png");} catch (IOException ex) {conts="/4.png";}
        try {nums[4] = Image.createImage("/5.png");} catch (IOException ex) {conts="/5.png";}
        try {nums[5] = Image.createImage("/6.png");} catch (IOException ex) {conts="/6.png";}
        try {nums[6] = Image.createImage("/7.png");} catch (IOException ex) {conts="/7.png";}
        try {nums[7] = Image.createImage("/8.png");} catch (IOException ex) {conts="/8.png";}
        try {nums[8] = Image.createImage("/9.png");} catch (IOException ex) {conts="/9.png";}
        try {boobs = Image.createImage("/bs.png");} catch (IOException ex) {conts="/bs.png";}
        try {grab = Image.createImage("/gotcha.png");} catch (IOException ex) {conts="/gotcha.png";}
    }


  
    /**
     * Busy loop with no sleep. The tick period is 800-level*75 ms: 800 at level 0 and 500 at level
     * 4. From level 11 the period is negative, so the tick fires on every pass.
     */
    public void run() {
        // will loop until it's set to false
        while (!gameover) {
        	if (late){gecik(1000);late=false;}// wait 1 sec so there is time to think
timenow = (int) System.currentTimeMillis();
// Win and loss are only tested during play.
if(gamestate==2){check();}
 // Each tick lowers time, cycles frame through 0, 1, 2 and re-picks the active box. This also
 // happens outside play, which is what makes the splash prompt blink.
 if (timenow-timeold > (800-(level*75)) && released) {timeold=timenow;time--;frame = (frame+1)%3;ping();}
    }
    }

   
    public void paint(Graphics g) 
    {switch(gamestate){
        case 0: g.setColor(255, 255, 255);
        g.fillRect(0, 0, wd, he);
         g.setColor(255, 0, 0);
    g.drawString(conts+" Does not mean anything to me", 20,80, Graphics.TOP | Graphics.LEFT);
break;	
        
            
        case 1:
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, wd, he);
            

        g.drawImage(splash, wd/2, he/2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(0, 0, 0);
        if(frame==1 )g.drawString("Press a any key.",wd/2, he-2, Graphics.BOTTOM
                | Graphics.HCENTER);
       break;
        case 2:
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, wd, he);
            g.drawImage(back, wd/2, he/2, Graphics.HCENTER | Graphics.VCENTER);
            //status bar rectangle
            g.setColor(43,203,0);
            g.fillRect(0, he-23, wd, 23);
            // A hidden box draws nothing. An inactive visible box shows its number, and an active
            // one shows the boobs image, or the grab image once it has been hit.
            for(int i=0;i<9;i++){
                if(ks[i].gorunur){// update all the dummies
                         g.drawImage(dm, ks[i].x+ks[i].w/2, ks[i].y+ks[i].h/2,
                                 Graphics.HCENTER | Graphics.VCENTER);
                         if (ks[i].aktif==true){
                             if (ks[i].grabbed==true){
								g.drawImage(grab, ks[i].x+ks[i].w/2, ks[i].y+ks[i].h/2,
										 Graphics.HCENTER | Graphics.VCENTER);
								//when someone is grabbed always drop a new
                                 //one after a breath, and count the grab once
								if(!late){late=true;
								click++;
								time+=2;
                                  score+=10*(level+1);}
							}else	{		g.drawImage(boobs, ks[i].x+ks[i].w/2, ks[i].y+ks[i].h/2,
                                 Graphics.HCENTER | Graphics.VCENTER);}
                         }else{
							g.drawImage(nums[i], ks[i].x+ks[i].w/2, ks[i].y+ks[i].h/2,
                                 Graphics.HCENTER | Graphics.VCENTER);
						}
                    }
                }
    g.setColor(255, 255, 255);
    // Only one status field is shown per tick, chosen by frame.
    if(frame==0)g.drawString("Time:"+String.valueOf(time), 0, he-2,Graphics.BOTTOM
    | Graphics.LEFT);
    if(frame==1)g.drawString("Scor:"+String.valueOf(score), wd/2, he-2,Graphics.BOTTOM
    | Graphics.HCENTER);
    if(frame==2)g.drawString("God:"+String.valueOf(click), wd, he-2,Graphics.BOTTOM
    | Graphics.RIGHT);


            break;
            case 3:

g.setColor(255, 255, 255);
g.fillRect(0, 0, wd, he);
g.drawImage(back, wd/2, he/2, Graphics.HCENTER | Graphics.VCENTER);
// Repainting this screen keeps resetting time and click, so their final values come from
// keyPressed when the next level starts.
time=100-level*5;
click=18;
g.setColor(0, 0, 0);
g.drawString("Press a any key", 0, he-2,Graphics.BOTTOM
| Graphics.LEFT);
                break;
                case 4:


                g.setColor(255, 255, 255);
                g.fillRect(0, 0, wd, he);
               
	        	
	        g.drawImage(back, wd/2, he/2, Graphics.HCENTER | Graphics.VCENTER);
	        time=100-level*5;
	        click=18;
	        g.setColor(43,203,0);
	        g.fillRect(0, he-23, wd, 23);
	        g.setColor(255, 255, 255);
	        g.drawString("Press a key", 0, he-2,Graphics.BOTTOM
	        | Graphics.LEFT);
	        // goy moves vy pixels per repaint, and vy reverses once goy leaves the range 0..he.
	        g.drawImage(splash, wd/2, goy+(splash.getHeight()/2) , Graphics.HCENTER | Graphics.VCENTER);
	      goy+=vy;
	      if(goy>he){vy*=-1;}
	      if(goy<0){vy*=-1;}
                break;

                case 5:

                    g.setColor(255, 255, 255);
                    g.fillRect(0, 0, wd, he);

    
	        g.drawImage(back, wd/2, he/2, Graphics.HCENTER | Graphics.VCENTER);
	        g.setColor(43,203,0);
	        g.fillRect(0, he-63, wd, 63);
	        g.setColor(255, 255, 255);
	        g.drawString("Good Scor!!", 0, he-42,Graphics.BOTTOM
	        | Graphics.LEFT);
                    g.drawString("To enter list.", 0, he-22,Graphics.BOTTOM
	        | Graphics.LEFT);
                    g.drawString("Select Ok.", 0, he-2,Graphics.BOTTOM
	        | Graphics.LEFT);
                    // Stops the run loop. RedHead's Ok handler then checks gameover to open the
                    // top-ten form.
                    gameover=true;
                break;
     
                
        }
    }





    /**
     * The state change is applied first, and the same key is then handled as a grab press. So the
     * key that leaves the splash also costs a click.
     */
    protected void keyPressed(int keyCode) {
//after pressing a key change the background, reset the boxes and switch state
        if (gamestate==1){
            gamestate=2;
            try {
         splash = Image.createImage("/gameover.png");
        } catch (IOException ex) {
       conts="/gameover.png";
        }
        }
        
         if (gamestate==3){
             //Advance to new level
            level++;
            // Example: finishing level 0 with time 40 gives ttime 20, so level 1 starts with
            // 95+20=115.
            time=100-level*5+ttime;
            click=18+tclick;
            try{
         // Backgrounds cycle through the six names, so level 6 reuses the first one.
         back = Image.createImage(imList[level%6]);
        } catch (IOException ex) {
       conts=imList[level%6];
        }
        for (int i=0;i<9;i++){ks[i].aktif=false;ks[i].gorunur=true;
        ks[i].grabbed=false;}
           gamestate=2;
        }

        

         if (gamestate==4){
        	 // A top-ten score goes to state 5. Otherwise the splash is restored and a new game is
        	 // reset.
        	 if (h.checkIfTopTenScore()) {
        		
    					   gamestate=5;
    					} else {
                            	
            	try {splash = Image.createImage("/splash.png");
           } catch (IOException ex) {
         conts="/splash.png";
           }	
        		            gamestate = 1;
        		            hazir();
                        
    					}	 
        	 
        }

        released=!released;
        click--;

    //map the number keys to box indices
               if(released==false){
           switch (keyCode) {

            case KEY_NUM1:grabnum=0;
                break;
            case KEY_NUM2:grabnum=1;
                break;
             case KEY_NUM3:grabnum=2;
                break;
             case KEY_NUM4:grabnum=3;
                break;
             case KEY_NUM5:grabnum=4;
                break;
             case KEY_NUM6:grabnum=5;
                break;
            case KEY_NUM7:grabnum=6;
                break;
             case KEY_NUM8:grabnum=7;
                break;
             case KEY_NUM9:grabnum=8;
                break;

            default:
                break;
        }
                      
               }
               // Only a press of the active box's key marks it grabbed. paint scores the grab on
               // its next repaint.
               if(grabnum!=10)
               if(atsayi==grabnum){ks[grabnum].grabbed=true;}
               grabnum=10;
repaint();
}

     
    public void keyReleased(int keyCode) {
        released=true;
    }
   
    /**
     * Builds a non-negative value from the product of two random ints, then reduces it modulo
     * deger. For example, deger=9 gives 0 to 8.
     */
    public int getarandomval(int deger) {
        boolean error= true;
        int val=0;
        while(error){
            try{
        	val= Rnd.nextInt()*Rnd.nextInt();
        	if (val<0)val*=-1;
        	error=false;
            }catch(ArithmeticException err){error=true;}
        }
        return val%deger;
    }

    

    /**
     * Boxes grabbed in the last tick are hidden for the rest of the level. The new active box may
     * already be hidden, in which case paint skips it and no grab can be counted.
     */
    public void ping(){
   	 for(int i=0;i<9;i++){
    	if(ks[i].grabbed){ks[i].gorunur=false;ks[i].grabbed=false;}
    	ks[i].aktif=false;
    }
   	 atsayi=getarandomval(9);
   	 ks[atsayi].aktif=true;   	 
   	 repaint();
    }



/**
 * The loss tests run after the level-end test, so if both hold at once, state 4 wins.
 */
public void check(){//check for level end or game over

    boolean gorunurvarmi=false;
    for(int i=0;i<9;i++){
       if(ks[i].gorunur){gorunurvarmi=true;} // gorunur are still around 
    }

    // Example: clearing the grid with time 40 adds 400 points and carries a bonus of 20 time.
    if(gorunurvarmi==false){gamestate=3;score+=time*10;ttime=time/2;tclick=click/3;}// all boxes cleared, level complete
    if (time<1) {gamestate=4;h.score=score;}// out of time means player lost
    if (click<1) {gamestate=4;h.score=score;}// out of tries means player lost

}



   /**
   * Pauses the game for a certain amount of ms.
   * @param i number of ms to wait (1 sec = 1000 ms)
   */
  public void gecik(int i) {
    // Busy-waits on the calling thread, here the game thread, until i ms have passed. Like run, it
    // uses int-wrapped subtraction.
    int now = (int) System.currentTimeMillis();
    int start = (int) System.currentTimeMillis();
    while (now - start < i) {
      now = (int) System.currentTimeMillis();
    }
  }




}
