/*
 * Runs a mobile cheerleading memory game in which a timer task repaints whichever screen the
 * static screen code selects, every 40 ms, so each animation and blinking label advances one step
 * per tick. The Intro canvas paints the splash, menus, help pages, local scores, game-over and
 * prompt screens. The GameCanvas alternates a computer routine of random moves with the player's
 * attempt to repeat it by key presses, and ends the game when any repeated move differs. Local top
 * scores live in two parallel six-slot arrays that are saved as one delimited string. Forms can
 * send a score to, or fetch a list from, an HTTP server named by an application property.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that owns all shared state; the screen classes reach it through their outer field, while
 * the screen code, menu cursors and score are static so the timer task and both canvases read them
 * directly.
 */
public class CheerLeaders_N40 extends MIDlet{

	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	SubmitPoints subPts;
	ShowScore shwScr;
	FieldMover mover=new FieldMover(this);
	Timer timer = new Timer();
	/**
	 * checkPause freezes game painting and input; yes records whether the player chose to submit
	 * the score online, and is read once the name has been entered.
	 */
	public boolean checkPause,yes;
    /**
     * Toggled from the main menu; both sound start points check it before playing.
     */
    public boolean sound=true;
	/**
	 * count is the per-screen animation frame counter, gamePaint counts game frames since the
	 * canvas was shown (capped at 2), game and gameend mark a running or finished game for the
	 * menu label, and add is the pixel shift of the main menu list.
	 */
	public static byte count,gamePaint,game,gameend,add;
	/**
	 * screen is the code every paint and key handler switches on: 0 splash, 1 title, 2 main menu,
	 * 3 and 4 help pages, 6 local scores, 7 online notice, 8 about, 10 game over, 11 submit form,
	 * 12 online scores, 13 submit prompt, 15 in-game menu, 20 play. w and h come from the Intro
	 * canvas size, dn and dn1 are menu cursors, sdn and sdn1 scroll offsets of the help pages.
	 */
	public static int screen, w, h, score,dn,dn1,sdn,sdn1;
	/**
	 * The main menu order matters: KeyFire treats index 0 as play, 3 as the sound toggle and the
	 * last as exit, and maps any other index i to screen i+2.
	 */
	public String[] menu={"Start2play","Game2play","How2play","Sound(on)","Top Score","Hall of Fame","About","Exit"},
	        menu1={"Continue2play","New Game","Main Menu","Exit"},
	        game2play={"Pick up those pom-poms","and join the","cheerleaders on the field!","You have to match their","routine and perform each",
		           "trick they do. It all","looks simple at first","but these girls are ","capable of some mind-","boggling tricks! Each","time you match one of",
		           "their tricks sucessfully,","they'll perform a harder","one. Think you can match","all their moves? Let's","see how far you go! "},
	        how2play={"Press 2 or UP to make  ","the cheerleader jump.","Press 8 or DOWN to ","make the cheerleader","bend down.","Press 4 or LEFT to shake",
		          "the pom-poms to the left.","Press 6 or RIGHT to ","shake the pom-poms to ","the right.","The cheerleading team's","current move is ",
		          "displayed by a red ","arrow on the top-right","corner of the screen."},
	        about={"Copyright \u00a9 Zephyr Games","Ltd. For any enquiries,","send an email to","support@zephyrgames.example.","Visit us at","www.zephyrgames.example"};
	
	/**
	 * Scratch space for loadSound; each sound keeps its own copy of the bytes read, so the second
	 * load may overwrite the buffer.
	 */
	byte[] buffer = new byte[200];
	/**
	 * Both sounds are loaded while the MIDlet is constructed, before startApp sets their gain.
	 */
	Sound intros=loadSound(this, "/track001.ott", buffer);
	Sound track=loadSound(this, "/intro.ott", buffer);
	
    String store,temp1,name1;
    /**
     * Parallel arrays of six name and score slots, kept in descending score order by Sorting; only
     * slots 0 to 4 are shown, and slot 5 receives a new score before each sort.
     */
    String[] str={"A","B","C","D","E","F"};
    int[] scr={0,0,0,0,0,0};
    public int temp,xch;
    /**
     * Built during field initialization; its constructor assigns the name field declared just
     * below.
     */
    public Entername enterName=new Entername(this);
    public TextField name;
	Image bg,imgintro,menub;
	/**
	 * cc holds the computer-side figure images and hh the player-side ones, seven of each, and
	 * only one set is loaded at a time; pom holds pom-pom images and arr the four arrow images.
	 */
	Image[] cc=new Image[8],hh=new Image[8],pom=new Image[3],arr=new Image[4];
	Image gover;
	int dcr=-25,dcr1=-28;
	/**
	 * step is the move currently animating in a routine, moveIdx the slot the next key press
	 * fills, tick the frame counter within a move, option and option1 the move shown for computer
	 * and player, dfCount the frames the turn banner has shown, count1 the number of finished
	 * phases and level1 the number of finished rounds.
	 */
	int moveIdx=0,step,tick,gameTick,option,option1,dfCount,speed,idx,idx1,idx2,count1,level1,tcount=0;
    /**
     * 0 shows the game-over summary and 1 the game-over image; FIRE on screen 10 advances it.
     */
    int overState;
	/**
	 * Record which image set was loaded last, so lcomp and luser are called only when the other
	 * set is needed.
	 */
	int compFlag,userFlag;
	/**
	 * user is true while the computer performs and false while the player repeats; turn asks the
	 * computer to pick its next move; turnl, turnr, turnu and turnd block key repeat until
	 * release; flagover ends the game on the next paint.
	 */
	boolean turn,turnl,turnr,turnu,turnd,drawn,user,end1,flagover,flicker,flash;
	/**
	 * Move codes per routine slot, 0 to 5, with 8 meaning no move yet; cmove is filled by the
	 * computer, hmove by key presses.
	 */
	int[] cmove=new int[99],hmove=new int[99];
	public Random rr;
	/**
	 * Ten poses for the player's side, indexed by pose number; row 0 holds x and row 1 y values,
	 * and drawGirls reads column 6 for the figure and columns 7 and 8 for the two pom-poms.
	 */
	int[][][] human={  
			{ 
				{-15,-20,75,70,60,165,20,5,100},
				{30,45,45,30,45,45,29,40,40}
			},
			{
				{-5,-25,55,85,75,155,28,17,77},
				{15,45,5,15,45,5,18,46,5}
			},

			{
				{15,10,85,115,110,185,21,40,95},
				{15,0,45,15,0,45,17,5,45}
			},

			{
				{-20,-5,75,65,90,170,54,57,108},
				{15,5,45,15,5,45,18,5,45}
			},

			{
				{-25,-35,40,65,55,130,24,8,60},
				{15,45,0,15,45,0,18,45,5}
			},

			{
				{0,30,30,90,120,120,38,60,60},
				{80,140,140,80,140,140,68,117,117}
			},
			{    
				{10,15,30,110,115,130,50,55,65},
				{10,0,0,10,0,0,18,10,10}
			},

			{
				{-10,-25,30,90,75,125,30,18,60},	
				{30,50,80,30,50,80,30,45,68}
			},

			{
				{10,80,25,110,180,125,50,56,100},
				{30,50,80,30,50,80,30,67,45}
			},

			{
				{-25,30,30,65,120,120,15,56,56},
				{0,70,70,0,70,70,30,72,72}
			}
	};
	/**
	 * Same layout as human, giving positions for the computer's side and its own image set.
	 */
	int[][][] comp={
				{ 
					{-13,-20,45,57,50,120,20,10,90},
					{10,20,20,10,20,20,28,40,40}
				},
			
				{
					{-5,-15,40,65,55,110,35,20,88},
					{0,20,-10,0,20,-10,15,35,4}
				},
				
				{
					{-10,0,55,60,70,125,20,35,95},
					{0,-5,20,0,-5,20,13,5,40}
				},
				
				{
					{10,5,60,83,78,128,55,50,110},
					{0,-10,20,0,-10,20,15,5,40}
				},
			    
				{
					{-10,-20,33,60,50,103,20,10,70},
					{0,20,-10,0,20,-10,15,40,5}
				},
			
				{
					{5,25,25,75,95,95,40,65,65},								
					{45,85,85,45,85,85,65,115,115}
				},
				{    
					{20,20,35,80,80,95,50,50,65},
					{0,-8,-8,0,-8,-8,14,8,8}
				},
			
				{
					{0,-15,25,70,55,95,35,20,70},
					{10,25,45,10,25,45,25,40,65}
				},
				
				{
					{0,-15,25,70,55,95,50,50,65},
					{10,25,45,10,25,45,25,40,65}
				},
				
				{
					{-15,20,20,45,80,80,10,53,53},
					{0,45,45,0,45,45,25,80,80}
				}
		};
	
	/**
	 * Turns each pair of hex digits into one byte as high digit times 16 plus low digit; digits
	 * must be 0-9 or uppercase A-F, since every non-digit goes through the letter branch. For
	 * example "1F" gives 1*16+15=31, and pairs above 7F wrap to negative byte values. A trailing
	 * odd character is ignored because the output length is half the input length.
	 */
	public static byte[] hexToBytes(String s){
	  s.toUpperCase();
	  byte[] b=new byte[s.length()/2];
	  for(int i=0,j=0,len=s.length()/2 ; len>0; len--){
	    if(s.charAt(i)>=48 && s.charAt(i)<=57)
	      b[j]=(byte)((s.charAt(i)-48)*16);
	    else
	      b[j]=(byte)((s.charAt(i)-65+10)*16);
        if(s.charAt(i+1)>=48 && s.charAt(i+1)<=57)
          b[j]+=(byte)(s.charAt(i+1)-48);
        else
          b[j]+=(byte)(s.charAt(i+1)-65+10);
        // Two input characters are consumed per output byte.
        i=i+2;
	    j++;
	  }
	  return b;
	}
	
	/**
	 * Reads one block of the resource into buffer, copies exactly the number of bytes read into a
	 * fresh array and wraps it in a platform Sound with format code 1. Only a single read is made,
	 * so at most buffer.length bytes (200 here) are used. Any failure, such as a missing resource,
	 * is printed and yields null.
	 */
	public static Sound loadSound(MIDlet midlet,String path,byte[] buffer) {		
		Sound sound=null;		
		try {
			DataInputStream is=new DataInputStream(midlet.getClass().getResourceAsStream(path));
			byte[] b = new byte[is.read(buffer)];
			System.arraycopy(buffer, 0, b, 0, b.length);			
			sound=new Sound(b,1);
			is.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return sound;
	}
	
	/**
	 * Creates the Intro canvas first, whose constructor stores the screen size in the static w and
	 * h, then the game canvas, and fetches the Display used by every screen switch.
	 */
	public CheerLeaders_N40() {
        System.out.println(sound);
        intro = new Intro(this);
        gameCanvas=new GameCanvas(this);
		display = Display.getDisplay(this);
	}
    /**
     * Called from the game paint once flagover is set: marks the game finished, stops the music,
     * drops both image sets to free memory and shows the game-over screen (10) on the Intro
     * canvas. PlayAgain later clears compFlag, so the dropped computer images are reloaded.
     */
    public void End() 
    {
        gameend=1;
        track.stop();
        idx=0;
        // Slots 0 to 6 are the seven images each set loads.
        while(idx<=6)
        {
            cc[idx]=null;
        	hh[idx]=null;
        	idx++;
        }
        screen=10;
        display.setCurrent(intro);
    }
    /**
     * Bubble sort into descending score order that moves each name with its score, and a larger
     * value moves left by one slot per pass. Example: 50,40,30,20,10 with 35 in slot 5 moves to
     * slot 4, then 3, then 2, and the fourth pass swaps nothing, giving 50,40,35,30,20,10. Equal
     * scores keep their order because only a strictly smaller left value is swapped.
     */
    public void Sorting() {
		for(int i=0;i<scr.length;i++)
		{
			xch=0;
			for(int j=0;j<scr.length-i-1;j++)
			{
				if(scr[j]<scr[j+1])
				{
					temp=scr[j];
					temp1=str[j];
					scr[j]=scr[j+1];
					str[j]=str[j+1];
					scr[j+1]=temp;
					str[j+1]=temp1;
					xch++;
				}
			}
			// A whole pass without a swap means the array is already ordered.
			if(xch==0) break;
		}
	}
    /**
     * Loads the field background; bg is freed on the game-over image screen, so callers reload it
     * when it is null. On failure bg stays null.
     */
    public void loadBackground() 
    {
		try {
				bg = Image.createImage("/bg.png");	
		} catch (Exception e) {
			System.out.println("Unable to load the BG Images");	
		}
	}
    /**
     * Switches memory to the computer's images: clears the player set, loads seven images into cc,
     * and clears userFlag so the end of the next computer phase triggers luser.
     */
    public void lcomp() 
    {
		compFlag=1;										
		userFlag = 0;
		try {
			for(idx = 0;idx<=6;idx++) {
				hh[idx] = null;
			}
			for(idx = 0;idx<=6;idx++) {
				// Resource names run from 1 to 7 while slots run from 0 to 6.
				cc[idx] =Image.createImage("/yg" + (idx+ 1) +".png");
			}
		}catch (Exception e) {
			System.out.println("Unable to load the CC Images");
		}
	}
    /**
     * Mirror of lcomp for the player's phase: frees cc, loads the seven hh images and clears
     * compFlag so the end of the player's phase reloads the computer set.
     */
    public void luser() 
    {
		userFlag = 1;
		compFlag = 0;
		for(idx = 0;idx<=6;idx++) {
			cc[idx] = null;
		}
		try {
			hh[0] = Image.createImage("/u1.png");
			hh[1] = Image.createImage("/u2.png");
			hh[2] = Image.createImage("/u3.png");
			hh[3] = Image.createImage("/u4.png");
			hh[4] = Image.createImage("/u5.png");
			hh[5] = Image.createImage("/u6.png");
			hh[6] = Image.createImage("/u7.png");
		}catch (Exception e) {
			System.out.println("Unable to load the HH Images");
		}
	}
	/**
	 * Restores every per-game field to its starting value, as the GameCanvas constructor does,
	 * then reloads the background and the computer images. Setting compFlag to 0 just before its
	 * check makes the lcomp call run each time, which restores the images End dropped.
	 */
	public void PlayAgain() //Reset Variables
	{
		checkPause=false;
		game=1;
		sdn=0;
    	sdn1=0;
		gameend=0;
		level1=0;
		overState = 0;
		compFlag=0;										
		userFlag=1;
    	step=0;
	 	moveIdx=0;
	    tick=0;
		option=0;
		option1=0;
	 	dfCount=0;
		speed=2;
		count1=0;
		score=0;
		dn=0;
		turn=true;	
		turnl=false;
		turnr=false;
		turnu=false;
		turnd=false;
		user=true;
		end1=false;
		flagover=false;
		flicker=false;
		// Marks the first 51 slots of both routines as empty with code 8.
		for(idx=0;idx<=50;idx++){
			hmove[idx]=8;
		}	
		for(idx=0;idx<=50;idx++){
			cmove[idx]=8;
		}
		gover=null;
		if(bg==null) {
			loadBackground();
		}
		if(compFlag==0) {
			lcomp();
		}
	}
    /**
     * Builds a new generator on each call, then folds nextInt into 0..cap-1; the remainder keeps
     * the dividend's sign, so abs maps, for example, -13 % 6 = -1 to 1. cap must be positive.
     */
    public int random(int cap) {
		rr = new Random();
		return Math.abs(rr.nextInt() % cap);
	}
	/**
	 * Parses the string Entername writes:
	 * name@score/name*score~name^score(name)score!name#score%name&score. Each field is cut between
	 * two delimiters found by indexOf. A null or malformed string throws after filling whatever
	 * slots came first, and the rest keep their previous values.
	 */
	void readTopScores(String str1)//Get top scores from the saved data
   	{
    	try 
    	{ 
            this.str[0]=str1.substring(0,str1.indexOf('@'));
    		this.scr[0]=Integer.parseInt(str1.substring(str1.indexOf('@')+1,str1.indexOf('/'))); 
    	    this.str[1]=str1.substring(str1.indexOf('/')+1,str1.indexOf('*'));
            this.scr[1]=Integer.parseInt(str1.substring(str1.indexOf('*')+1,str1.indexOf('~'))); 
            this.str[2]=str1.substring(str1.indexOf('~')+1,str1.indexOf('^'));
            this.scr[2]=Integer.parseInt(str1.substring(str1.indexOf('^')+1,str1.indexOf('('))); 
            this.str[3]=str1.substring(str1.indexOf('(')+1,str1.indexOf(')'));
            this.scr[3]=Integer.parseInt(str1.substring(str1.indexOf(')')+1,str1.indexOf('!'))); 
            this.str[4]=str1.substring(str1.indexOf('!')+1,str1.indexOf('#'));
            this.scr[4]=Integer.parseInt(str1.substring(str1.indexOf('#')+1,str1.indexOf('%'))); 
            this.str[5]=str1.substring(str1.indexOf('%')+1,str1.indexOf('&'));
            this.scr[5]=Integer.parseInt(str1.substring(str1.indexOf('&')+1,str1.length())); 
		} catch (Exception ex) {
    		System.out.println("Here is an exception in reading Game settings" + ex);
		}
	}
   	/**
   	 * Timer task that startApp runs every 40 ms; each run sends one tick to the screen named by
   	 * the static screen code.
   	 */
   	static class FieldMover extends TimerTask 
   	{ 
		private final CheerLeaders_N40 outer;
		FieldMover(CheerLeaders_N40 parent) {
			outer = parent;
		}
   		// Ticks whichever screen is currently active
   		public void run() 
   		{
   		    // Screens 11 and 12 are forms whose tick only advances a delay counter; every other
   		    // code is painted by Intro.
   		    if(screen == 20) {
         		outer.gameCanvas.scroll();		  
   		    }
   		    else if(screen==11) {             
   		    	outer.subPts.scroll();
   		    }
   		    else if(screen==12)  {
   		    	outer.shwScr.scroll();
            }
   		    else  {
   		    	outer.intro.scroll();
            }
   		}
   	}
   	/**
   	 * Name-entry form shown after a game; its constructor replaces the MIDlet's name field with a
   	 * new seven-character TextField, so each instance starts empty.
   	 */
   	static class Entername extends Form implements CommandListener
    {
        private Command cmCancel,cmOK;
        private final CheerLeaders_N40 outer;
        Entername(CheerLeaders_N40 parent) {
        	super("Enter Your Name");
        	outer = parent;
            cmOK = new Command("OK",Command.SCREEN,1);
            cmCancel = new Command("Cancel",Command.CANCEL,1);
            outer.name=new TextField("Your name:", "", 7, TextField.ANY);
            addCommand(cmOK);
            addCommand(cmCancel);
            append(outer.name);
            setCommandListener(this);
        }     
        public void commandAction(Command command,Displayable displayable) {
        	if(command==cmOK) {
        		// An empty name leaves the form open; only a non-empty name is stored.
        		if(outer.name.getString().length()!=0) {
        		outer.name1=outer.name.getString();
        		// The new score goes into spare slot 5 and Sorting moves it past every lower
        		// score, so a score below all five stays in slot 5 and is not listed.
        		outer.scr[5]=score;
            	outer.str[5]=outer.name1; 
                outer.Sorting();
                // Serializes the six slots in the delimiter format readTopScores expects; the two
                // must change together.
                outer.store=outer.str[0]+"@"+outer.scr[0]+"/"+outer.str[1]+"*"+outer.scr[1]+"~"+outer.str[2]+"^"+outer.scr[2]+"("+outer.str[3]+")"+outer.scr[3]+"!"+outer.str[4]+"#"+outer.scr[4]+"%"+outer.str[5]+"&"+outer.scr[5];
                SaveGame.saveGame(outer.store);
                System.out.println("store "+outer.store);
                gamePaint=0;
		        gameend=1;
                // yes was set on the submit prompt: true leads to the online submit form with this
                // name and score, false back to the main menu.
                if(outer.yes){
                    screen=11;
                    outer.subPts = new SubmitPoints(outer);
                    outer.subPts.setData(score,outer.name1);
                    outer.display.setCurrent(outer.subPts);
                }
                else
                {
                    screen=2;
                    outer.display.setCurrent(outer.intro);
                }
                }
            }
        	else if(command==cmCancel){
                screen=2;
                outer.display.setCurrent(outer.intro);
            }
        }
    }
   	/**
   	 * Form that sends one score to the server. OK or Try Again only sets cnt to 1; the timer then
   	 * calls scroll, which counts to 10 before calling subPoints, so the wait message is shown
   	 * before the blocking request runs on the timer thread.
   	 */
   	static class SubmitPoints extends Form implements CommandListener
   	{
   		private Command cmCancel,cmOK,cmTry;
   		private TextField txtName;
   		private String strName;
   		private int points,checkSub;
   		public int cnt;
   		private final CheerLeaders_N40 outer;
   		SubmitPoints(CheerLeaders_N40 parent) {
   			super("Submit Points");
   			outer = parent;
   			cmOK = new Command("OK", Command.SCREEN, 1);
   			cmTry = new Command("Try Again", Command.SCREEN, 1);
	    	 	cmCancel = new Command("Cancel", Command.CANCEL, 1);
		    	addCommand(cmCancel);
		    	setCommandListener(this);    	 
	    	}		    
		    public void scroll() {
   				// cnt stays 0 until a command starts it and then counts ticks; after 10 it keeps
   				// rising, so subPoints runs once per start.
   				if(cnt>0)
   					cnt++;
   				if(cnt==10)
   					subPoints();
   			}
		    /**
		     * Opens the URL built from the Score-Server application property, with the name
		     * (spaces turned into underscores) and the points as query values; getLength makes the
		     * request complete. Success empties the form and returns to the menu. Any exception
		     * swaps OK for Try Again, resets checkSub so the next command is accepted, and leaves
		     * a single failure line.
		     */
		    public void subPoints() {
   				try {
		    		HttpConnection hc = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/SubmitScore.asp?game=CheerLeaders_N40&name="+strName.replace(' ','_')+"&score="+points+"&series=40");
	             	hc.getLength();
	        		while(size()>0){delete(size()-1);}
	        		removeCommand(cmOK);
	        		removeCommand(cmTry);
	        		screen=2;
	        		outer.display.setCurrent(outer.intro);		
		    	} catch(Exception exp) {
		    		exp.printStackTrace();
	        		removeCommand(cmOK);
	        		addCommand(cmTry);
		    		while(size()>=1){delete(size()-1);}
			    	checkSub=0;
		    		append("Connection Failed\n");
		    	}
	    	}
	    	/**
	    	 * checkSub counts presses since the last reset, so only the first OK or Try Again
	    	 * starts a submission and presses while waiting are ignored.
	    	 */
	    	public void commandAction(Command command,Displayable displayable) {
		    	if(command == cmCancel) {		    	 
		    		while(size()>0){delete(size()-1);}
				    removeCommand(cmOK);
				    removeCommand(cmTry);
				    screen=2;
				    outer.display.setCurrent(outer.intro);		
			    	checkSub=0;
		    	} else if(command == cmOK) {
		    		checkSub++;
			    	if (checkSub==1){
				         cnt=1;
		    			append("Submiting your score please wait...");
				         }				    	 
		    	} else if(command == cmTry) {
			    	checkSub++;
		    		 if (checkSub==1){
				         cnt=1;
				         // Keeps only the first item, the failure line, before adding the wait
				         // message.
				         while(size()>1){delete(size()-1);}
		    			append("Submiting your score please wait...");
		    		 }
		    	}
		   }
	    	/**
	    	 * Must be called before the form is shown: stores the score and a copy of the name,
	    	 * resets both counters and adds OK, which the constructor leaves out.
	    	 */
	    	public void setData(int pts, String name) {
	    		points = pts;
	    		cnt=0;
		    	checkSub=0;
		    	strName = new String(name);
	    		append("Name "+name+"\nScore "+pts+"\n");
		    	addCommand(cmOK);
	    	}
	    	public int getData() {
	    		return points;
	    	}
   	}
   	/**
   	 * Form that fetches the online top list. Starting cnt at 1 makes scroll append a wait message
   	 * on the first tick and call getScore nine ticks later.
   	 */
   	static class ShowScore extends Form implements CommandListener
   	{
   		private String[][] score;
   		private String str;
   		private Command cmBack;
   		private Alert altErr;
   		int cnt;
   		/**
   		 * TOP is both the count requested from the server and the number of rows listed; ROW+1
   		 * rows are allocated for parsed pairs.
   		 */
   		public static final int TOP = 10, ROW = 10, COL = 2;
   		private final CheerLeaders_N40 outer;
   		ShowScore (CheerLeaders_N40 parent) {
   			super("Hall of fame");
   			outer = parent;
	    	 	cmBack = new Command("Back", Command.BACK, 1);
	    	 	altErr = new Alert("Connection Error");
		    	altErr.setString("Couldn't retirve data from the server.");
		    	altErr.setType(AlertType.ERROR);
		    	altErr.setTimeout(3000);
		    	setCommandListener(this);    	 
	    	}
	    	public void scroll() {
   				if(cnt==10)
   					getScore();
		         if(cnt==1)
		    			append("Please wait while retrieving online scores...");
                if(cnt>0)
		         	cnt++;
	        }
   			/**
   			 * Reads the whole response, using its length when the server gives one and otherwise
   			 * reading byte by byte to the end of the stream; each byte becomes one char. Any
   			 * exception shows the error alert for 3 seconds, then the main menu, and empties the
   			 * form.
   			 */
   			public void getScore() {
   				try {
		    		score = new String[ROW+1][COL];
		    		str = "";
	        		HttpConnection hc = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/ShowScore.asp?game=CheerLeaders_N40&series=40&top="+TOP);
            		InputStream is = hc.openInputStream();
            		hc.getType();
			     	int len = (int)hc.getLength();
		            		  hc.getResponseCode(); 
		            		  if(len>0)
		            		  {
		            		 	byte[] b;
				             	is.read(b = new byte[len]);
				             	for(int k=0;k<b.length;k++)               	
			    					str+=(char)b[k];					
				             }
				            else
				            {		    			
                            int w = 0;
    		            		while((w=is.read())!=-1)
				              		str+=(char)(w);
				             }
		    		formatScore();
		    	} catch(Exception exp) {
		    		screen=2;
		    		outer.display.setCurrent(altErr,outer.intro);
			    	while(this.size()>0){delete(this.size()-1);}
		    		exp.printStackTrace();
		    	}
		    }				       
			// Entries arrive as name~~score~~name~~score...
			private void formatScore() {
		    	try
		   		{
			    	delete(0);
			    	int cx=0,cy=0;				    	 
				    score[cx][cy] = "";
				    for(int l=0; l<str.length(); l++) {				    		 
				    	if (str.charAt(l)=='~'&&str.charAt(l+1)=='~'){
					    	if (cy==1){
					            cx++;cy=0;
					        } else
					        	cy++;					
					            score[cx][cy] = "";
					            // Skips the second tilde of the separator.
					            l++;
                        } else 
                            score[cx][cy] += str.charAt(l);}    	
		    		try {
		    			while(size()>0){delete(size()-1);}
		    		} catch(Exception exp) {}
		    		append("Top "+TOP+" scores\n");
		    		for (cx=0; cx<TOP; cx++){
				    	// Rows the server never filled stay null and are skipped, as is a literal
				    	// null name.
				    	if(score[cx][0] != null && score[cx][0].length() != 0 && !score[cx][0].equals("null")){
				    		append(""+(cx+1)+". "+score[cx][0]+" - "+score[cx][1]+"\n");
                        }
                    }		    		
                    			    		
		    		addCommand(cmBack);
		    		// Resetting cnt stops later ticks from fetching again.
		    		cnt=0;
		    	} catch(Exception exp) {}
	    	}	    	 
	    	/**
	    	 * Back returns to the main menu and empties the form so it can be reused.
	    	 */
	    	public void commandAction(Command command,Displayable displayable) {
		    	if(command == cmBack) {
		    		screen=2;
		    		outer.display.setCurrent(outer.intro);
		    		while(this.size()>0){delete(this.size()-1);}
		    		removeCommand(cmBack);
		    	}
		    }
	}
   	/**
   	 * Full-screen canvas that paints every non-game screen by switching on the static screen code
   	 * and turns keys into menu moves and screen changes. Its constructor records the screen size
   	 * in the shared w and h.
   	 */
   	public static class Intro extends FullCanvas {

        private final CheerLeaders_N40 outer;

		public Intro(CheerLeaders_N40 parent) {
		    outer = parent;
            w = getWidth();
			h = getHeight();
		}

		public void paint(Graphics g) {
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);
			switch (screen) {

			case 0:
				// count rises once per tick and the bar grows 5 pixels per tick inside a 105-pixel
				// outline, so it fills as count reaches 21, when the title screen takes over and
				// the title music starts if sound is on.
				count++;
				g.setColor(255,0,0);
				g.fillRect(0, 0, w, h);
				g.setColor(0x000000);
				g.fillRect(12, 118, count*5, 5);
                g.setColor(255,180,0);
				g.drawRect(12,118,105,5);
				g.setColor(0x00ffffff);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			    g.drawString("Brought to you by", w/2, 30, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("Zephyr Games", w/2, 45, Graphics.TOP|Graphics.HCENTER);
				if (count > 20) {
					screen = 1;
					count = 0;
                    if(outer.sound) outer.intros.play(1);
				}
				break;

			case 1:
				// The title image is reloaded on every paint; count cycles from 0 to 10 and the
				// triangle is skipped whenever count is a multiple of 5, which makes it blink.
				try{
					outer.imgintro=Image.createImage("/intro.png");
				}catch(Exception e){
					System.out.println("Unable to load Intro Image");
				}
				count++;
				g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
				if (count % 5 != 0)
					dg.fillTriangle(10, 125, 5, 115, 15 , 115 , 0xffFF0000);
				if (count > 10) {
					count = 0;
				}
				break;

			case 2:
				// Entering the menu stops the title music and drops the title image; bg is
				// reloaded if the game-over screen freed it.
				outer.intros.stop();
                outer.imgintro=null;
				if(outer.bg==null){
					outer.loadBackground();
				}
				g.drawImage(outer.bg, 0, 0, Graphics.TOP|Graphics.LEFT);
				g.setColor(255,255,255);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
               // The first entry reflects the game state: a game in progress offers Continue, a
               // finished one Play Again.
               if(game==1&&gameend==0)
               {
                   outer.menu[0]="Continue2play";
                }
               if(gameend==1&&game==0)
               {
                   outer.menu[0]="Play Again";
               }
				// The clip is an 80-pixel window from y=30 and rows are 12 pixels apart, so the
				// eighth row does not fit until add shifts the list up 12 pixels when the last row
				// is selected.
				g.setClip(0,30,w,80);
				for (int i=0;i<outer.menu.length;i++){
                    if (i==dn){
                    	g.setColor(255,0,0);
						// The selected row is drawn in red with an arrow image on each side.
						g.drawImage(outer.arr[0],15,30+i*12-add,Graphics.LEFT|Graphics.TOP);
						g.drawImage(outer.arr[1],w-15,30+i*12-add,Graphics.RIGHT|Graphics.TOP);
                    }
                    else
                    	g.setColor(255,255,255);
                    g.drawString(""+outer.menu[i], h/2,30+i*12-add, Graphics.TOP|Graphics.HCENTER);
				}
                g.setClip(0,0,w,h);
				break;

			case 3:
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setColor(255,0,0);
				g.drawString("Game2play",w/2,5, Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				 // sdn runs from 0 to -80 in steps of 10; arr[3] at the bottom shows while text
				 // remains below, arr[2] at the top once scrolled, and both in between.
				 if(sdn==0)
					 g.drawImage(outer.arr[3],w-15,h-15,Graphics.LEFT|Graphics.TOP);
                 if(sdn>-80&&sdn<0)
                 {
                	 g.drawImage(outer.arr[3],w-15,h-15,Graphics.LEFT|Graphics.TOP);
					 g.drawImage(outer.arr[2],w-15,15,Graphics.LEFT|Graphics.TOP);
                 }
                 if(sdn==-80)
                	 g.drawImage(outer.arr[2],w-15,15,Graphics.LEFT|Graphics.TOP);
                g.setClip(0,30,w,80);
				for (int i=0; i<outer.game2play.length;i++){
					g.drawString(""+outer.game2play[i], 2,30+i*10+sdn, Graphics.TOP|Graphics.LEFT);
				}
                g.setClip(0,0,w,h);
				break;

			case 4:
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setColor(255,0,0);
				g.drawString("How2play",w/2,5, Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                 // Same scheme for 15 lines, so the limit is -70 and the last line lands at
                 // 30+140-70=100.
                 if(sdn1==0)
                	 g.drawImage(outer.arr[3],w-15,h-15,Graphics.LEFT|Graphics.TOP);
                 if(sdn1>-70&&sdn1<0)
                 {
                	 g.drawImage(outer.arr[3],w-15,h-15,Graphics.LEFT|Graphics.TOP);
					 g.drawImage(outer.arr[2],w-15,15,Graphics.LEFT|Graphics.TOP);
                 }
                 if(sdn1==-70)
                	 g.drawImage(outer.arr[2],w-15,15,Graphics.LEFT|Graphics.TOP);
                g.setClip(0,30,w,80);
				for (int i=0; i<outer.how2play.length;i++){
					g.drawString(""+outer.how2play[i], 2,30+i*10+sdn1, Graphics.TOP|Graphics.LEFT);
				}
                g.setClip(0,0,w,h);
				break;
			case 6:
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setColor(255,0,0);
				g.drawString("Top Score",w/2,5, Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("Name",10,35, Graphics.TOP|Graphics.LEFT);
				g.drawString("Tricks",70,35, Graphics.TOP|Graphics.LEFT);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				// Only the first five slots are listed; slot 5 is the sort's spare.
				for(int i=0;i<outer.scr.length-1;i++) {
					g.drawString(""+outer.str[i], 12,i*10+60, Graphics.TOP|Graphics.LEFT);
					g.drawString(""+outer.scr[i], 80,i*10+60, Graphics.TOP|Graphics.LEFT);
                }
				break;
			// Notice page: FIRE or the left soft key opens the online score form, the right soft
			// key returns to the menu.
			case 7:
				g.setColor(0,0,0);
				g.fillRect(0, 0, w, h);
				g.setColor(255,204,0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			    g.drawString("Hall of Fame", getWidth()/2, 5, Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			    g.drawString("List of top 10 players", w/2, 25, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("and their score.", w/2, 35, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("Downloading data may", w/2, 45, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("take some time.", w/2, 55, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("This functionality is", w/2, 65, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("available  only with", w/2, 75, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("compatible handsets &", w/2, 85, Graphics.TOP|Graphics.HCENTER);
			    g.drawString("operator networks.", w/2, 95, Graphics.TOP|Graphics.HCENTER);
					
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP|Graphics.RIGHT);
				g.drawString("Continue", 2, getHeight() - 12, Graphics.TOP|Graphics.LEFT);
				break;
		

			case 8:
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setColor(0xffffff);
				g.drawString("About",w/2,5, Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				for (int i=0; i<outer.about.length; i++){
					g.drawString(""+outer.about[i], 2, 30+i*10, Graphics.TOP | Graphics.LEFT);
                }
				break;
			case 10:
                // Reaching this screen marks the game finished, so the menu offers Play Again.
                gameend=1;
                game=0;
				count++;
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
	              // Each text line is drawn in black and then again in yellow one pixel left and
	              // one down, giving a shadowed look.
	              if(outer.overState==0)
	               {
	            	   g.setColor(0,0,0);
				        g.fillRect(0,0,w,h);
				        g.drawImage(outer.bg,0,0,Graphics.TOP|Graphics.LEFT);
					    g.setColor(255,0,0);
                        g.drawRoundRect(10,10,w-20,h-20,20,20);
					    g.setColor(0,0,0);
	            	   g.drawString("Oops! You slipped up ",w/2,h/2-30,Graphics.TOP|Graphics.HCENTER);
	            	   g.drawString("back there.",w/2,h/2-15,Graphics.TOP|Graphics.HCENTER);
	            	   g.drawString("Your best match:",w/2,h/2,Graphics.TOP|Graphics.HCENTER);
	            	      // Shows 1+level1 as the best combo only when it exceeds 2, the same rule
	            	      // the game uses for score; otherwise 0.
	            	      if(1+outer.level1>2)
	                    		{
	                    			g.drawString(""+(1+outer.level1)+"-trick combo",w/2,h/2+15,Graphics.TOP|Graphics.HCENTER);	                    			
	                    			
	                    		}
	                    	  else
	                    		  g.drawString("0-trick combo",w/2,h/2+15,Graphics.TOP|Graphics.HCENTER);
						 // count cycles to 10, so "Press FIRE" is skipped on multiples of 5 and
						 // blinks.
						 if(count%5!=0)
							 g.drawString(" Press FIRE",w/2,h/2+40,Graphics.TOP|Graphics.HCENTER);
					     g.setColor(255,255,0); 
	            	    g.drawString("Oops! You slipped up ",w/2-1,h/2-30+1,Graphics.TOP|Graphics.HCENTER);
	            	    g.drawString("back there.",w/2-1,h/2-15+1,Graphics.TOP|Graphics.HCENTER);
	            	    g.drawString("Your best match:",w/2-1,h/2+1,Graphics.TOP|Graphics.HCENTER);
	            	      if(1+outer.level1>2)
                    		{
                    			g.drawString(""+(1+outer.level1)+"-trick combo",w/2-1,h/2+16,Graphics.TOP|Graphics.HCENTER);	                    			
                    			
                    		}
                    	  else
                    		  g.drawString("0-trick combo",w/2-1,h/2+16,Graphics.TOP|Graphics.HCENTER);
						 if(count%5!=0)
							 g.drawString(" Press FIRE",w/2-1,h/2+40+1,Graphics.TOP|Graphics.HCENTER);
	               }
	              else if(outer.overState==1)
	               {
		             // The background is freed to make room for the game-over image; the next game
		             // start reloads it.
		             outer.bg=null;
		  		      try{
		  		    	 outer.gover=Image.createImage("/gameover.png");
		  			    }catch(Exception e){
		  				    System.out.println("Unable to load Intro Image");
		  			        }
				    g.setColor(0,0,0);
				    g.fillRect(0, 0, w, h);
	            	g.drawImage(outer.gover,0,0,Graphics.TOP|Graphics.LEFT);
	            	g.fillRect(0, h-20, w, 20);
	            	g.setColor(0xff0000);
	            	g.drawRect(2, h-18,w-4, 16);
	            	g.drawString("Gameover",w/2,h-14,Graphics.TOP|Graphics.HCENTER);
		            		   	
               }
	              if (count > 10) {
	      				count = 0;
	      			}
	              break;
			// Submit prompt: the left soft key or FIRE answers Yes, the right soft key No.
			case 13:
				 g.setColor(96,155,243);
			     g.fillRect(0, 0, getWidth(), getHeight());
			     g.setColor(0x000080);
			     g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			     g.drawString("Wanna compete with ", getWidth()/2, getHeight()/2-35, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("other gamers?? Submit ", getWidth()/2, getHeight()/2-25, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("your score now...", getWidth()/2, getHeight()/2-15, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("( This functionality is", getWidth()/2, getHeight()/2+5, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("available  only with", getWidth()/2, getHeight()/2+15, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("compatible handsets &", getWidth()/2, getHeight()/2+25, Graphics.HCENTER|Graphics.TOP);
			     g.drawString("operator networks. )", getWidth()/2, getHeight()/2+35, Graphics.HCENTER|Graphics.TOP);
				
			    g.drawString("Yes", 5, getHeight()-10, Graphics.TOP|Graphics.LEFT);
			    g.drawString("No", getWidth()-15, getHeight()-10, Graphics.TOP|Graphics.LEFT);								
				break;
			// In-game menu reached from the left soft key during play; dn1 selects one of the four
			// menu1 entries.
			case 15:
				g.setColor(0,0,0);
				g.fillRect(0,0,w,h);
				g.setColor(0xffffff);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Menu Screen",w/2,0, Graphics.TOP|Graphics.HCENTER);				
				
				for(int i=0;i<outer.menu1.length;i++)
				{
					if(i==dn1)
						g.setColor(255,0,0);
					else
						g.setColor(0xffffff);	
					g.drawString(""+outer.menu1[i],20,30+i*12, Graphics.TOP|Graphics.LEFT);
				}	
				break;
			}
		}
        /**
         * Called by the timer on each tick; the repaint is what advances the count-based animation
         * of these screens.
         */
        public void scroll() {				
			repaint();
		}		
		/**
		 * FIRE runs KeyFire except on screens 7, 10 and 13, which have their own transitions.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {

			case FIRE:
				if(screen!=10&&screen!=7&&screen!=13)
					KeyFire();
				else if(screen==7){
					// A new ShowScore is built each time and started with cnt=1, and screen 12
					// routes timer ticks to it so it begins loading.
					outer.shwScr = new ShowScore(outer);
					screen=12;
					outer.shwScr.cnt=1;
					outer.display.setCurrent(outer.shwScr);
				}
				else if(screen==13){
					// Yes on the submit prompt: the name is entered first, and yes sends it online
					// afterward.
					outer.enterName = new Entername(outer);
					outer.display.setCurrent(outer.enterName);
					outer.yes=true;
				}
				else if(screen==10&&outer.overState==0)
					outer.overState=1;
				else if(screen==10&&outer.overState==1)
					screen=13;
				break;

			case UP:
				if(screen==2)
				{
					// Wrapping from the first row to the last shifts the list by 12 pixels so that
					// row is visible; moving back to row 0 removes the shift.
					dn--;
					if(dn<0){
						dn=outer.menu.length-1;
                        add=12;
                    }
					if(dn<1)
                       add=0;
				}
				else if(screen==15){
					dn1--;
					if(dn1<0)
	    				dn1=outer.menu1.length-1;					
				}
                else if(screen==3&&sdn!=0)
                   sdn+=10;
                else if(screen==4&&sdn1!=0)
                   sdn1+=10; 
				break;

			case DOWN:
				if(screen==2)
				{
					// Wrapping to row 0 removes the shift, and selecting the last row (index above
					// length-2) applies it.
					dn++;
					if(dn>outer.menu.length-1){
						dn=0;
                        add=0;
                    }
					if(dn>outer.menu.length-2)
                       add=12;
				}
				else if(screen==15){
					dn1++;
					if(dn1>outer.menu1.length-1)
	    				dn1=0;
				}
                else if(screen==3&&sdn>-80)
                   sdn-=10;
                else if(screen==4&&sdn1>-70)
                   sdn1-=10; 
				break; 
			case RIGHT:
				// Right and Left also move the main menu cursor, wrapping at both ends.
				if(screen==2)
				{
					dn++;
					if(dn>outer.menu.length-1)
						dn=0;
				}
				break; 
			case LEFT:
				if(screen==2)
				{
					dn--;
					if(dn<0)
						dn=outer.menu.length-1;
				}
				break;

			default:
				// The left soft key mirrors FIRE, except that on the game-over screen it goes
				// straight to the submit prompt.
				if (keyCode == KEY_SOFTKEY1) {
                    if(screen!=10&&screen!=7&&screen!=13)
                   	KeyFire();
                    else if(screen==7){
                    	outer.shwScr = new ShowScore(outer);
                    	screen=12;
                    	outer.shwScr.cnt=1;
                    	outer.display.setCurrent(outer.shwScr);
                    }
                    else if(screen==13){
                    	outer.enterName = new Entername(outer);
                    	outer.display.setCurrent(outer.enterName);
                    	outer.yes=true;
                    }
                    else if(screen==10)
                    	screen=13;
                	else {
    					screen = 2;
    					outer.display.setCurrent(outer.intro);
                	}
				}

				// No on the submit prompt clears yes; the name form is still offered when the
				// score is strictly higher than at least one of the five listed scores, otherwise
				// the menu returns.
				if (keyCode == KEY_SOFTKEY2) {
					if (screen == 7)
						screen = 2;
					else if(screen==13){
						outer.yes=false;
						outer.scr[5]=score;
						if(score>outer.scr[0] || score>outer.scr[1]|| score>outer.scr[2]||
	        		       score>outer.scr[3] || score>outer.scr[4])
						{
							outer.enterName = new Entername(outer);
		            		outer.display.setCurrent(outer.enterName);
						}
					    else
                        {
						screen=2;
				        outer.display.setCurrent(outer.intro);
                       }
                    }
				}
				break;
			}
		}	
        /**
         * Menu rows map as follows: row 0 plays, row 3 toggles sound, the last row exits, and any
         * other row i opens screen i+2, for example row 1 opens screen 3 and row 5 opens screen 7.
         */
        public void KeyFire(){

			if (screen == 1) {
				screen = 2;
			} else if (screen == 2) {
				if (dn == 0) {
                    // After a finished game the state is reset first; for a game in progress this
                    // simply returns to the canvas.
                    if( gameend==1){
                    outer.PlayAgain(); 
                    gameend=0;
                } 
                    // Resetting gamePaint keeps scroll from treating the canvas as hidden before
                    // it has painted twice, and clearing checkPause resumes play.
                    gamePaint=0;
                    outer.checkPause=false;
					screen = 20;
					outer.display.setCurrent(outer.gameCanvas);
                    if(outer.bg==null) {
                      outer.loadBackground();
                	}
                	if(outer.compFlag==0) {
                      outer.lcomp();
                   }
				} 
                else if(dn==3) {
            		// Flips the label text and the flag together; music starts only while the flag
            		// is true.
            		outer.menu[3] = outer.menu[3]=="Sound(on)"?"Sound(off)":"Sound(on)";
            		outer.sound=!outer.sound;
            		    screen=2;
		        } else if (dn == outer.menu.length - 1) {
					// Exit calls destroyApp and then tells the platform the MIDlet has ended.
					outer.destroyApp(false);
					outer.notifyDestroyed();
				} 
                else
					screen = dn + 2;
			} 
			else if(screen==15){
				// Row 0 resumes, row 1 starts a new game through PlayAgain, row 2 goes to the main
				// menu leaving the game in progress so it offers Continue, row 3 exits.
				if(dn1==0){
                    gamePaint = 0;
                    outer.checkPause=false;
					screen = 20;
					outer.display.setCurrent(outer.gameCanvas);
					
				}
				else if(dn1==1){
                    outer.PlayAgain();
					gamePaint=0;
                    outer.checkPause=false;
					screen = 20;
					outer.display.setCurrent(outer.gameCanvas);
				}
				else if(dn1==2){
					screen=2;	
				}
				else if(dn1==3){
					outer.destroyApp(false);
					outer.notifyDestroyed();
				}				
			}
			else if(screen == 3 || screen == 4
					|| screen==6 || screen == 8)
			{
				// Leaving a help page resets both scroll offsets so each page opens at the top.
				screen = 2;
				sdn=0;
                sdn1=0;
			}
		}
	}
   	/**
   	 * Canvas for play: each paint either advances the computer's routine, which picks random moves
   	 * and animates them, or the player's, which animates the moves recorded by key presses. When a
   	 * routine's moves are done the phases swap, and after the player's phase the recorded moves
   	 * are compared with the computer's. Key handlers only record moves; paint consumes them.
   	 */
   	public class GameCanvas extends FullCanvas
   	{
	   	private final CheerLeaders_N40 outer;
        /**
         * Sets the same starting values as PlayAgain and empties the first 81 slots of both
         * routines; images are loaded later by KeyFire or PlayAgain.
         */
        public GameCanvas(CheerLeaders_N40 parent){
        	outer = parent;
        	outer.step=0;
	        moveIdx=0;
	        tick=0;
	        option=0;
	        option1=0;
	        dfCount=0;
	        speed=2;
	        count1=0;
	        level1=0;
	        score=0;    	
	        overState = 0;
	        outer.turn=true;	
	    	turnl=false;
	    	turnr=false;
	    	turnu=false;
	    	turnd=false;
	    	user=true;
	    	end1=false;
	    	flagover=false;
	    	flicker=false;
	    	gameTick=0;
	    	sdn=0;
	    	sdn1=0;
	    	compFlag=0;										
			userFlag=1;
			for(idx=0;idx<=80;idx++)
			{
				hmove[idx]=8;
			}
			for(idx=0;idx<=80;idx++)
			{
				cmove[idx]=8;
			}
        }
   		public void paint(Graphics g)
   		{
   		  // While paused nothing is drawn or advanced, so the game state holds still.
   		  if(!outer.checkPause)
   		  {
   		   game=1;
		   gameend=0;
   		   // The game music restarts whenever sound is on and it is not playing, and the title
   		   // music is stopped.
   		   if (outer.sound && outer.track.getState()!=Sound.SOUND_PLAYING) {
	                outer.track.play(1);
	                outer.intros.stop();
   		   }
		   if(!flagover){
		    // The current routine is finished: check the player's moves and swap turns
		    if(step>2+level1){
			 // After the player's phase every slot of the routine is compared, and any mismatch
			 // sets flagover, which skips drawing now and ends the game on the next paint.
			 if(!user){
			  if(!end1){
				for(idx=0;idx<=2+level1;idx++) {
					if(cmove[idx]==hmove[idx])
							end1=false;
			        else {
							end1=true;
							flagover=true;
						  }							
					}
			    }
			 }
			   // Both routines are emptied after the player's phase so the next computer routine
			   // starts fresh.
			   if(!user && step>=2+level1) {
							for(idx=0;idx<=50;idx++) {
								cmove[idx]=8;
							}
					       for(idx=0;idx<=50;idx++) {
								hmove[idx]=8;
							}				
								}
					    // count1 counts phase ends, so level1 rises after every second one, a full
					    // computer-plus-player round. Example: at level1 0 the routine has 3
					    // moves; after the computer's 3 and the player's 3, count1 is 2 and level1
					    // becomes 1, so the next routine has 4 moves.
					    count1++;
							if(count1>0 && count1 % 2==0)
								level1++;
							// user still names the phase just finished: after the computer's the
							// player images are loaded, after the player's the computer images.
							if(userFlag==0 && user ) 
								outer.luser();									
							if(compFlag==0 && !user) 
								outer.lcomp();
							step=0;
							moveIdx=0;
							user=(!user);
							
							// The computer's last move left turn true, so toggling here makes it
							// false for the player's phase and true again for the next computer
							// phase.
							turn=(!turn);
							dfCount=0;
							// score follows the routine length just passed, 1+level1, and counts
							// only once it exceeds 2; for example level1 3 gives score 4.
							if(1+level1>2)
								score=1+level1;
							else
							    score=0;
			   }
			   g.drawImage(outer.bg,0,0,Graphics.TOP|Graphics.LEFT);
			   if(!flagover) {
			    // speed scales every move's frame count; at 3 each hold lasts 3 ticks of 40 ms.
			    speed=3;
			    if(user) {
			     // For the first 15 frames of a phase only the resting pose and the turn banner
			     // are drawn.
			     if(dfCount<15) {
                    drawGirls(g, outer.cc, outer.comp, 0,user);
				  if(dfCount%5<5) {
                    g.setColor(0,0,0);
                    g.fillRoundRect(w / 2 - 50, h - 14, 100,
				    		    14, 10, 10);
					g.setColor(255, 0, 0);
					g.drawRoundRect(w / 2 - 50,	h - 14, 100, 14,
				    	    	        10, 10);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,
							               Font.STYLE_PLAIN,
							               Font.SIZE_SMALL));
					g.drawString("It's My Turn", w / 2, h - 12,
							     Graphics.TOP | Graphics.HCENTER);
				    }
					dfCount++;
					g.setColor(0,0,0);
				    }
				    else {
				      // A move is picked only after the previous one finished; random(6) gives 0
				      // to 5, and option selects its animation.
				      if(turn) {
					    cmove[step] = random(6);
					    if (cmove[step] == 0) {
						   option = 0;
						   turn = false;
						}
					    if (cmove[step] == 1) {
						   option = 1;
						   turn = false;
						}
					    if (cmove[step] == 2) {
						   option = 2;
						   turn = false;
						}
					    if (cmove[step] == 3) {
						   option = 3;
						   turn = false;
						}
					    if (cmove[step] == 4) {
						   option = 4;
						   turn = false;
						}
					    if (cmove[step] == 5) {
						   option = 5;
						   turn = false;
						}
					}
					g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					// Each case holds pose 0, steps through its poses for speed ticks each, then
					// on the last tick advances step and sets turn so a new move is picked. The
					// break inside the first branch skips the arrow, so the arrow appears only
					// once the move starts. Example for case 0 with speed 3: ticks 0-6 pose 0, 7-9
					// pose 2, 10-12 pose 4, 13-15 pose 0, and tick 16 ends the move.
					switch (option) 
					{ 
					 case 0:{
						     g.drawImage(outer.bg, 0, 0, Graphics.TOP
								| Graphics.LEFT);
						     if (tick <= 2*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
							    tick++;
								break;
							   } 
						   else if (tick <= 3*speed && tick > 2*speed) {
								drawGirls(g,outer.cc,outer.comp, 2,user);
							    tick++;
							} else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 4,user);
								tick++;
							} else if (tick <= 5*speed && tick > 4*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							}		
							g.drawImage(outer.arr[0], w - 10, (15), Graphics.TOP | Graphics.LEFT);
					        }break;
					 case 1:{
						     g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
						     if (tick <= 2*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							    break;
							    } 
						   else if (tick <= 3*speed && tick > 2*speed) {
								drawGirls(g,outer.cc,outer.comp, 1,user);
								tick++;
							} else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 3,user);
								tick++;
							} else if (tick <= 5*speed && tick > 4*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							}
							g.drawImage(outer.arr[1],w - 10, (15), Graphics.TOP | Graphics.LEFT);
					        }break;
								
					 case 2:{
						      g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
						      if (tick <= 2*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							    break;
							    } 
						      else if (tick <= 3*speed && tick > 2*speed) {
								drawGirls(g,outer.cc,outer.comp, 6,user);
								tick++;
							} else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 5,user);
								tick++;
							} else if (tick <= 5*speed && tick > 4*speed) {
								drawGirls(g,outer.cc,outer.comp, 6,user);
								tick++;
							} else if (tick <= 6*speed && tick > 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 6*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							}
						    // Moves 0 and 4 share arr[0] and are both entered with Left, 1 and 5
						    // share arr[1] and Right, move 2 shows arr[3] for Down and move 3
						    // arr[2] for Up.
						    g.drawImage(outer.arr[3],w - 10, (15), Graphics.TOP | Graphics.LEFT);
					        }break;
					 case 3:{
						    g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
						    if (tick <= 3*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								break;
							} else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 6,user);
								tick++;
							} else if (tick <= 5*speed && tick > 4*speed) {
								drawGirls(g,outer.cc,outer.comp, 9,user);
								tick++;
							} else if (tick <= 6*speed && tick > 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 6,user);
								tick++;
							} else if (tick <= 8*speed && tick > 6*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 8*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							} 
							g.drawImage(outer.arr[2],w - 10, (15), Graphics.TOP | Graphics.LEFT);	
					        }break;			
					 case 4:{
						    g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
						    if (tick <= 3*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								break;
							} else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 7,user);
								tick++;
								
							} else if (tick <= 5*speed && tick > 4*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							} 
							g.drawImage(outer.arr[0], w - 10,(15), Graphics.TOP | Graphics.LEFT);
					        }break;
								
					 case 5:{
						     g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
						     if (tick <= 3*speed && tick >= 0) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								break;
							    } 
						    else if (tick <= 4*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 8,user);
								tick++;
					    	} else if (tick <= 5*speed && tick > 3*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
							} else if (tick >= 5*speed) {
								drawGirls(g,outer.cc,outer.comp, 0,user);
								tick++;
								tick = 0;
								step += 1;
								turn = true;
							} 
							g.drawImage(outer.arr[1],w - 10,(15),Graphics.TOP | Graphics.LEFT);
							}
					        break;
					        default:
                            drawGirls(g,outer.cc,outer.comp,0,user);
							break;
				    }
						// option1=8 is the idle code on the player's side; paint sets it again
						// from hmove on each player frame.
						option1 = 8;
					}
				}
			    else 
			    {
	    	     if(dfCount<15) {
	    	        g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
				    drawGirls(g,outer.hh,outer.human,0,user);
	    	      if(dfCount%5<5) {
		            g.setColor(0,0,0);
					g.fillRoundRect(w / 2 - 60,	h - 14, 120,14,10, 10);
					g.setColor(255, 0, 0);
			    	g.drawRoundRect(w / 2 - 60,	h - 14, 120, 14, 10, 10);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					g.setColor(255, 0, 0);
					g.drawString("It's Your Turn",w / 2, h - 12,Graphics.TOP | Graphics.HCENTER);
				     }
					dfCount++;
					g.setColor(0,0,0);
			      } 
	              else /* User moves */
	              {
	              // Map the recorded move at the current step to its animation; code 8, an empty
	              // slot, selects the default resting pose until a key fills it.
	              if (hmove[step] == 0)
	            	  option1=0;		
	              if (hmove[step] == 1)
		            	  option1=1;
                  if (hmove[step] == 2)
	              	      option1=2;
                  if (hmove[step] == 3)
	    	              option1=3;
                  if (hmove[step] == 4)
    	                  option1=4;
                  if (hmove[step] == 5)
	                      option1=5;
                  if (hmove[step] == 8)
	                      option1=8;
	              g.drawImage(outer.bg, 0, 0,Graphics.TOP | Graphics.LEFT);
                  drawGirls(g,outer.hh,outer.human,0,user);
			     // Once step passes the end of the routine no move is animated; the next paint
			     // swaps phases.
			     if(step<=2+level1)
			     {	 
	             // Player animations mirror the computer's but most holds are shorter, and only
	             // each final branch advances step. Example for case 4 with speed 3: ticks 0-3
	             // pose 0, 4-6 pose 7, 7-9 pose 0, and tick 10 ends the move.
	             switch (option1) 
	             {
	             case 0:
	    		    if (option1 != 8) {
     					g.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
	    						if (tick <= 2*speed && tick >= 0) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 3*speed && tick > 2*speed) {
	    							drawGirls(g,outer.hh,outer.human, 2,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 4*speed && tick > 3*speed) {
	    							drawGirls(g,outer.hh,outer.human, 4,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 5*speed && tick > 4*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick >= 5*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							tick = 0;
	    							step++;
	    						}
	    					}
	    					
	    					break;

	    				case 1:
	    					if (option1 != 8) {
	    						g.drawImage(outer.bg, 0, 0, Graphics.TOP
	    								| Graphics.LEFT);
	    						if (tick <= 1*speed && tick >= 0) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 2*speed && tick > 1*speed) {
	    							drawGirls(g,outer.hh,outer.human, 1,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 3*speed && tick > 2*speed) {
	    							drawGirls(g,outer.hh,outer.human, 3,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 4*speed && tick > 3*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick >= 4*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							tick = 0;
	    							step++;
	    						}
	    					}
	    					
	    					break;

	    				case 2:
	    					if (option1 != 8) {
	    						g.drawImage(outer.bg, 0, 0, Graphics.TOP
	    								| Graphics.LEFT);
	    						if (tick <= 1*speed && tick >= 0) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 2*speed && tick > 1*speed) {
	    							drawGirls(g,outer.hh,outer.human, 6,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 3*speed && tick > 2*speed) {
	    							drawGirls(g,outer.hh,outer.human, 5,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 4*speed && tick > 3*speed) {
	    							drawGirls(g,outer.hh,outer.human, 6,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 5*speed && tick > 4*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick >= 5*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							tick = 0;
	    							step++;
	    						}
	    					} 
	    					
	    					break;

	    				case 3:
	    					if (option1 != 8) {
	    						g.drawImage(outer.bg, 0, 0, Graphics.TOP
	    								| Graphics.LEFT);
	    						if (tick <= 3*speed && tick >= 0) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 4*speed && tick > 3*speed) {
	    							drawGirls(g,outer.hh,outer.human, 6,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 5*speed && tick > 4*speed) {
	    							drawGirls(g,outer.hh,outer.human, 9,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 6*speed && tick > 5*speed) {
	    							drawGirls(g,outer.hh,outer.human, 6,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 8*speed && tick >  6*speed) {
	    						    drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick >= 8*speed) {
	    							drawGirls(g,outer.hh,outer.human, 0,user);
	    							tick++;
	    							tick = 0;
	    							step++;
	    						}
	    					}
	    					
	    					break;
	    				
	    				case 4:
							if (option1 != 8) {
								g.drawImage(outer.bg, 0, 0, Graphics.TOP
										| Graphics.LEFT);		    					
								if (tick <= 1*speed && tick >= 0) {
									drawGirls(g,outer.hh,outer.human, 0,user);
									tick++;
									break;
								} else if (tick <= 2*speed
										&& tick > 1*speed) {
									drawGirls(g,outer.hh,outer.human, 7,user);
									tick++;
									break;
								} else if (tick <= 3*speed && tick > 2*speed) {
									drawGirls(g,outer.hh,outer.human, 0,user);
									tick++;
									break;
								} else if (tick >= 3*speed) {
									drawGirls(g,outer.hh,outer.human, 0,user);
									tick++;
									tick = 0;
									step++;
								}
							}
											    					
							break;
	    				case 5:
	    					if (option1 != 8) {
	    						g.drawImage(outer.bg, 0, 0, Graphics.TOP
	    								| Graphics.LEFT);
	    						if (tick <= 1*speed && tick >= 0) {
	    							drawGirls(g, outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 2*speed && tick > 1*speed) {
	    							drawGirls(g, outer.hh,outer.human, 8,user);
	    							tick++;
	    							break;
	    						} else if (tick <= 3*speed && tick > 2*speed) {
	    							drawGirls(g, outer.hh,outer.human, 0,user);
	    							tick++;
	    							break;
	    						} else if (tick >= 3*speed) {
	    							drawGirls(g, outer.hh,outer.human, 0,user);
	    							tick++;
	    							tick = 0;
	    
	    							step++;
	    						}

	    					}
	    
	    					break;


							default:
							 g.drawImage(outer.bg, 0, 0, Graphics.TOP| Graphics.LEFT);
							 drawGirls(g,outer.hh , outer.human, 0,user);
	    					break;
	    			  }
			     }
			   }
              }	
	         // Once level1 passes 49 the game ends as if a move had been missed.
	         if(1+level1>50)
	             flagover=true;
				
			g.setColor(0,0,0);
			g.fillRect(0, 0, w, 15);
			g.setColor(255,0,0);
			g.drawRect(2,2, w-4, 12);
			g.setColor(255,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			// Shows 3+level1, the number of moves in the current routine.
			g.drawString(""+(3+level1)+"-trick combo ",w/2,4,Graphics.TOP|Graphics.HCENTER);
            }
	        else
			{ 
	        		// Reached on the paint after flagover was set; End switches to the game-over
	        		// screen.
	        		outer.End();
	        }
	        // gamePaint counts painted frames up to 2; while it is below 2 a PAUSED banner is
	        // drawn over the frame.
	        gamePaint++;
            if(gamePaint>=2)
             gamePaint=2;
          else 
          {
    	    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM ));		        
		                  	  g.setColor(0xffffff);
		                      g.fillRect(10,h/2-10,w-20,20);
         		              g.setColor(0xff0000);
	            	          g.drawString("PAUSED",w/2,h/2-5,Graphics.TOP|Graphics.HCENTER);
		     }
		   }
	    }
      }
      /**
       * Draws one figure and its two pom-poms for pose idx: the pose's table row gives positions,
       * and the pose number picks one of seven images, poses 2, 4 and 8 reusing images 1, 2 and 5
       * flipped horizontally through DirectGraphics. Example: pose 4 draws images[2] mirrored at
       * (poses[4][0][6], poses[4][1][6]). The pom-poms use pom[0] in the computer's phase and
       * pom[2] in the player's.
       */
      public void drawGirls (Graphics g, Image[] images, int[][][] poses, int idx, boolean user)	{
	        DirectGraphics directGraphics = DirectUtils.getDirectGraphics(g);
	        boolean flag = false;
			int indx=idx;
			// Map the pose to its image; some poses reuse an image mirrored
	           if (indx==0) {
	              indx = 0;
                 }
                  else if (indx == 1) {
                     indx =  1;
			      } 
                   else if (indx == 2) {
	               indx = 1;
		           flag = true;
				}
				else if (indx == 3) {
						indx = 2;
					} 
				else if (indx == 4) {
	            	indx = 2;
		        	flag = true;
	        		}
				else if (indx ==5) {
					indx = 3;
				}
				else if (indx ==6) {
					indx = 4;
				}
				else if (indx ==7) {
					indx = 5;
				}
				else if (indx ==8) {
					indx = 5;
					flag = true;
				}
				else if (indx ==9) {
					indx = 6;
				     flag = false;
				}
	            if (!flag) {
						g.drawImage(images[indx],poses[idx][0][6],poses[idx][1][6],Graphics.TOP|Graphics.LEFT);
					}
					else {
						directGraphics.drawImage(images[indx],poses[idx][0][6],poses[idx][1][6],Graphics.TOP|Graphics.LEFT,
								DirectGraphics.FLIP_HORIZONTAL);
					}
					if(user)
						g.drawImage(outer.pom[0],poses[idx][0][7],poses[idx][1][7],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.pom[2],poses[idx][0][7],poses[idx][1][7],Graphics.TOP|Graphics.LEFT);
					if(user)
						g.drawImage(outer.pom[0],poses[idx][0][8],poses[idx][1][8],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.pom[2],poses[idx][0][8],poses[idx][1][8],Graphics.TOP|Graphics.LEFT);
		}
		
		/**
		 * If another screen covers the canvas after it has painted twice, the game pauses itself;
		 * otherwise it repaints, which advances the game by one frame.
		 */
		public void scroll() {
			if(!isShown()&&gamePaint==2) {
				outer.checkPause=true;
            }
            else
				repaint();
   		}
		/**
		 * Positive key codes are matched as keys, others through their game action. Keys count
		 * only in the player's phase while not paused, and each direction records one move at
		 * moveIdx and then ignores repeats until its release.
		 */
		public void keyPressed(int keyCode) 
   		{
   			switch (keyCode > 0 ? keyCode : getGameAction(keyCode)) 
   			{
			    case UP:
				   if(!outer.checkPause&&!turnu&&!user) {
					hmove[moveIdx] = 3;
					turnu=true;	
				   }	
				   break;					
				 case DOWN:
					if(!outer.checkPause&&!turnd&&!user) {
						hmove[moveIdx] = 2;
						turnd=true;	
					}	
					break;
				 // Right records 5 when the computer's move in this slot was 5 and 1 otherwise, so
				 // one key matches either right-side move; Left does the same with 4 and 0.
				 // Example: computer 5 and Right give 5, a match; computer 2 and Right give 1, a
				 // mismatch.
				 case RIGHT:
					if(!outer.checkPause&&!user&&!turnr) {
					  if(cmove[moveIdx] == 5)
						hmove[moveIdx] = 5;
					  else if(cmove[moveIdx] == 1)
						hmove[moveIdx] = 1;
					  else
						hmove[moveIdx] = 1;
						turnr=true;
					}	
					break;
				 case LEFT:
					if(!outer.checkPause&&!turnl&&!user) {
					  if(cmove[moveIdx] == 4)
						hmove[moveIdx] = 4;
					  else if(cmove[moveIdx] == 0)
						hmove[moveIdx] = 0;
					  else
						hmove[moveIdx] = 0;
						turnl=true;
					   }	
				       break;
			     case KEY_NUM2:
   							if(!outer.checkPause&&!turnu&&!user) {
   								hmove[moveIdx] = 3;
   								turnu=true;	
   							}	
						    break;					
   				 case KEY_NUM8:
   						if(!outer.checkPause&&!turnd&&!user) {
   							hmove[moveIdx] = 2;
   							turnd=true;	
   						}	
   						break;
   				 case KEY_NUM6:
   						if(!outer.checkPause&&!user&&!turnr) {
   						  if(cmove[moveIdx] == 5)
   							hmove[moveIdx] = 5;
   						  else if(cmove[moveIdx] == 1)
   							hmove[moveIdx] = 1;
   						  else
   							hmove[moveIdx] = 1;
   							turnr=true;
   						}	
   						break;
   				 case KEY_NUM4:
   						if(!outer.checkPause&&!turnl&&!user) {
   						  if(cmove[moveIdx] == 4)
   							hmove[moveIdx] = 4;
   						  else if(cmove[moveIdx] == 0)
   							hmove[moveIdx] = 0;
   						  else
   							hmove[moveIdx] = 0;
   							turnl=true;
   						   }	
   					       break;
   				 // The left soft key opens the in-game menu (screen 15) unless paused; the right
   				 // soft key toggles pause and repaints.
   				 default:
   				 if (keyCode == KEY_SOFTKEY1 && !outer.checkPause) {
                    gamePaint = 0;
					screen = 15;
					outer.display.setCurrent(outer.intro);
                }
                 if (keyCode == KEY_SOFTKEY2) {
					outer.checkPause=!outer.checkPause;
                    repaint();
                  }
   					break;
   				 }
   				}
   			/**
   			 * Releasing the key whose flag is set clears it and moves moveIdx to the next slot, so
   			 * each press and release fills exactly one slot.
   			 */
   			public void keyReleased(int keyCode)
 			{
 			 switch(keyCode > 0 ? keyCode : getGameAction(keyCode))
			  {
				   case UP:
					 if(!outer.checkPause&&!user) {
						 if(turnu){
							turnu=false;	
							moveIdx++;
						}	
					 }
					 break;					
					 case DOWN:
						 if(!outer.checkPause&&!user)  {
							 if(turnd){
								turnd=false;
								moveIdx++;
							}
						  }
						break;
					 case RIGHT:
						 if(!outer.checkPause&&!user) {
							if(turnr){
							   turnr=false;
							   moveIdx++;
						   }	
                          }
						  break;
					 case LEFT:
						 if(!outer.checkPause&&!user) {
							if(turnl){
								turnl=false;
								moveIdx++;
							}	
						 }
							break;
				 case KEY_NUM2:
   				    if(!outer.checkPause&&!user) {
						 if(turnu){
							turnu=false;	
							moveIdx++;
						}	
					 }
				    break;					
				 case KEY_NUM8:
							if(!outer.checkPause&&!user) {
							 if(turnd){
								 turnd=false;
								 moveIdx++;
							 }
						    }
						break;
				 case KEY_NUM6:
							if(!outer.checkPause&&!user) {
							  if(turnr){
							   turnr=false;
							   moveIdx++;
						      }	
							}
						   break;
				 case KEY_NUM4:
							if(!outer.checkPause&&!user) {
								if(turnl){
									turnl=false;
									moveIdx++;
								}
						    }
						    break;
				     default:
						break;
			  }

			}
    }
	
	/**
	 * Loads the saved scores and the pom-pom and arrow images, then starts a timer that runs a new
	 * FieldMover every 40 ms from now, shows the Intro canvas (screen starts at 0, the splash) and
	 * sets both sounds to gain 100.
	 */
	public void startApp() {
		store = SaveGame.getGameData();				
        readTopScores(store);
        try{	
     	pom[0] = Image.createImage("/yellpom.png");
       	pom[2] = Image.createImage("/redpom.png");
		arr[0] = Image.createImage("/arrowl.png");
		arr[1] = Image.createImage("/arrowr.png");
		arr[2] = Image.createImage("/arrowu.png");
		arr[3] = Image.createImage("/arrowd.png");
       	}catch(Exception e){
       	    System.out.println("Unable to load Images");
       	    }
		FieldMover mover=new FieldMover(this);
		new Timer().schedule(mover, 0, 40);
		display.setCurrent(intro);
        intros.setGain(100);
        track.setGain(100);
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
	}
}
